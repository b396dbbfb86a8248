/*
 * Callback for a tapped highlight, given the full list and the tapped index.
 */
package com.brivotro.cris.mobile.ui.main;

import com.brivotro.cris.mobile.model.Highlight;

import java.util.List;

public interface HighlightListener {

    void onHighlightClick(List<Highlight> highlights, int selectedPosition);
}
