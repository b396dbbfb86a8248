/*
 * Finds the map view and the pager in the inflated fragment layout and writes them into
 * PksMapFragment's fields, failing with a message naming the field if either id is missing or has
 * the wrong type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks;

import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.utils.BlockViewPager;
import com.google.android.gms.maps.MapView;

import butterknife.internal.Utils;

public class PksMapFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PksMapFragment target;

    public PksMapFragment_ViewBinding(PksMapFragment target, View source) {
        super(target, source);

        this.target = target;

        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", BlockViewPager.class);
    }

    @Override
    public void unbind() {
        PksMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.map = null;
        target.mPager = null;

        super.unbind();
    }
}
