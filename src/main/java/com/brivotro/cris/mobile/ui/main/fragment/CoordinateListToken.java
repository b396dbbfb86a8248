/*
 * Captures the generic type ArrayList<Coordinate> as a Gson TypeToken so its getType() can drive
 * list deserialization.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import com.brivotro.cris.mobile.model.map.Coordinate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CoordinateListToken extends TypeToken<ArrayList<Coordinate>> {
    CoordinateListToken(LocationChatFragment locationChatFragment) {
    }
}
