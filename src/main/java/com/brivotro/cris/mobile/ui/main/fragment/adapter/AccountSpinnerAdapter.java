/*
 * Shows a list of Account items in a spinner. getView and getDropDownView both go through
 * bindView, which fills one shared row layout with the account id, an optional nickname and a
 * green-bill icon, then styles the row by mode. The collapsed view gets white text and no icon,
 * while drop-down rows get dark blue text and keep the icon.
 */
package com.brivotro.cris.mobile.ui.main.fragment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Account;

import java.util.List;

public class AccountSpinnerAdapter extends ArrayAdapter {
    /**
     * Taken from the activity in the constructor and used for every row that has no recycled view.
     */
    LayoutInflater inflater;

    public AccountSpinnerAdapter(Activity context, int resourceId, List<Account> items) {
        super(context, resourceId, items);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, 0);
    }

    @Override
    public Object getItem(int position) {
        // Casts to Account, but the declared return type stays Object, so callers still have to
        // cast.
        return (Account) super.getItem(position);
    }

    // resourceId 0 binds the collapsed spinner view, 1 a drop-down row
    private View bindView(int position, View convertView, ViewGroup parent, int resourceId) {
        // Inflates only when there is no recycled view; a recycled view is refilled in full below,
        // so no old text or icon state carries over.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

        Account item = (Account) super.getItem(position);

        // Example: id 123 with nickname Home shows as "123 - Home"; with a null nickname it shows
        // just "123".
        String display = null;
        if (item.getAccount()!=null&&item.getNickname()!=null)
            display = item.getAccount().getAccountId()+" - "+item.getNickname();
        else
            display = item.getAccount().getAccountId();

        title.setText(display);
        icon.setVisibility((item.getAccount()!=null&&item.getAccount().isGreenBill())? View.VISIBLE : View.INVISIBLE);

        // Runs after the visibility is set above, so in collapsed mode GONE overrides the
        // green-bill check.
        if(resourceId == 0) {
            title.setTextColor(Color.WHITE);
            icon.setVisibility(View.GONE);
        } else {
            title.setTextColor(getContext().getResources().getColor(R.color.blue_dark));
        }
        return convertView;
    }
}
