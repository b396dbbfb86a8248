/*
 * Keeps a SearchActivity's disruption list in step with its search box. After each edit it filters
 * the activity's full list by the typed text, shows or hides the activity's empty view, and passes
 * the result on to the activity's fragments.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher{
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A non-empty query such as "main" is filtered twice, once to decide on the empty view and
        // once for the update. If nothing matches, the empty view shows and the fragments still
        // receive the empty list along with the query.
        if(editable.length() != 0){
            if(activity.filterDisruptions(activity.allDisruptions, editable.toString()).size() == 0){
                activity.empty.setVisibility(View.VISIBLE);
            }else{
                activity.empty.setVisibility(View.GONE);
            }
            activity.updateFragments(activity.filterDisruptions(activity.allDisruptions, editable.toString()), editable.toString());
        }else{
            // Clearing the box always hides the empty view and restores the full list with a null
            // query.
            activity.empty.setVisibility(View.GONE);
            activity.updateFragments(activity.allDisruptions, null);
        }
    }
}
