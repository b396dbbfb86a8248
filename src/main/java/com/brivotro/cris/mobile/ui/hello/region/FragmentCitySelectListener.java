/*
 * Handles picks in the fragment's city spinner: the picked position is looked up in the fragment's
 * cityAdapter and, when a city comes back, that city is saved through the fragment's
 * requestManager.
 */
package com.brivotro.cris.mobile.ui.hello.region;

import android.view.View;
import android.widget.AdapterView;

import com.brivotro.cris.mobile.model.City;

class FragmentCitySelectListener implements AdapterView.OnItemSelectedListener {

    final RegionFragment fragment;

    FragmentCitySelectListener(RegionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Reads the fragment's fields directly; onSuccess attaches this listener only after
        // setting the spinner's adapter.
        City city = fragment.cityAdapter.getCity(position);
        if (city != null) {
            fragment.requestManager.saveSelectedCity(city);
            String district = city.getDistrictCode();
            switch (district) {
                case "00":
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
