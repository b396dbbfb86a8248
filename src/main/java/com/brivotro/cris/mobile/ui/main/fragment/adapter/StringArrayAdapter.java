/*
 * Shows strings in a spinner and styles only the collapsed view: getView gives its TextView white
 * 15sp text, while drop-down rows keep the look of the layout resource.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StringArrayAdapter extends ArrayAdapter<String> {
    public StringArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the resource passed to the constructor to be a layout whose root is a
        // TextView.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15f);
        return textView;
    }
}
