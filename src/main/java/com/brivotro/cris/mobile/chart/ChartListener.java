package com.brivotro.cris.mobile.chart;

/**
 * Told the position of the bar that was tapped or selected.
 */
public interface ChartListener {
    void onUsageSelected(int position);
}
