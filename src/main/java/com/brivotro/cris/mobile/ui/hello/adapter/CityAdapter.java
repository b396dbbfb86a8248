/*
 * Supplies City items to a spinner-style list. The constructor copies the given list, and getView
 * and getDropDownView both inflate item_city and show the city name for the requested position.
 * Count, items and ids are all read from that copy.
 */
package com.brivotro.cris.mobile.ui.hello.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter {

  private List<City> cities;
  private LayoutInflater inflater;

  public CityAdapter(Context context, int resource, List objects) {
    super(context, resource, objects);
    // Because the list is copied, later changes to the caller's list are not seen by getCount,
    // getItem or getCity.
    cities = new ArrayList<>(objects);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private View createView(int position, ViewGroup parent) {
    // A new view is inflated on every call; convertView is never reused.
    View spinnerItem = inflater.inflate(R.layout.item_city, parent, false);

    City city = cities.get(position);

    TextView spinnerText = (TextView) spinnerItem.findViewById(R.id.spinnerItem);
    spinnerText.setText(city.getCityName());

    return spinnerItem;
  }

  @Override
  public int getCount() {
    return cities.size();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return createView(position, parent);
  }

  @Override
  public Object getItem(int position) {
    return cities.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is simply the position, so it is not stable if the list order changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return createView(position, parent);
  }

  public City getCity(int position) {
    return cities.get(position);
  }
}
