/*
 * Captures ArrayList<List<Coordinate>>, a list of coordinate lists, as a Gson TypeToken for
 * deserialization.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import com.brivotro.cris.mobile.model.map.Coordinate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

class NestedCoordinateListToken extends TypeToken<ArrayList<List<Coordinate>>> {
    NestedCoordinateListToken(LocationChatFragment locationChatFragment) {
    }
}
