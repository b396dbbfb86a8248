/*
 * Binds a timeline row's holder to its views. The constructor looks up the marker, date, detail
 * text and web view by id and stores them in the holder's fields, and it fails if a required view
 * is missing or has the wrong type. unbind clears those fields and the stored holder.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotro.cris.mobile.R;
import com.github.vipulasri.timelineview.TimelineView;

import butterknife.internal.Utils;

public class TimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter.ViewHolder holder;

  public TimeLineAdapter$ViewHolder_ViewBinding(TimeLineAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.timeMarker = Utils.findRequiredViewAsType(view, R.id.time_marker, "field 'timeMarker'", TimelineView.class);
    holder.infoDate = Utils.findRequiredViewAsType(view, R.id.info_date, "field 'infoDate'", TextView.class);
    holder.infoDetail = Utils.findRequiredViewAsType(view, R.id.info_detail, "field 'infoDetail'", TextView.class);
    holder.wvInfoDetail = Utils.findRequiredViewAsType(view, R.id.wv_info_detail, "field 'wvInfoDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    TimeLineAdapter.ViewHolder target = holder;
    // holder is set to null right after this check, so a second unbind call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.timeMarker = null;
    target.infoDate = null;
    target.infoDetail = null;
    target.wvInfoDetail = null;
  }
}
