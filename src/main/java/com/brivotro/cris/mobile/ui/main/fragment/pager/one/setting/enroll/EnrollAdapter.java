/*
 * Feeds a list of Enroll items to a spinner-style view, showing each item's type text in a newly
 * inflated item_city row for both the closed view and the drop-down list.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Enroll;

import java.util.ArrayList;
import java.util.List;

public class EnrollAdapter extends ArrayAdapter<Enroll> {

    private LayoutInflater inflater;
    private List<Enroll> items;

    public EnrollAdapter(Context context, int resource, List<Enroll> items) {
        super(context, resource, items);
        // The adapter works on its own copy, so later changes to the caller's list are not
        // reflected in getCount or getItem.
        this.items = new ArrayList<>(items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Enroll getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call.
        return createItemView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    private View createItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city, parent, false);
        Enroll item = items.get(position);
        TextView label = view.findViewById(R.id.spinnerItem);
        label.setText(item.getType());
        return view;
    }
}
