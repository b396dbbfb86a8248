/*
 * Connects a NewPreferredLocationDetailActivity to the views of its layout. It looks each view up
 * by resource id in the given root view and casts it to the type of the matching activity field.
 * Three of these views also get click listeners: the share icon calls shareClicked, the download
 * icon calls reminderClicked, and the pks card calls onPks. unbind reverses all of this in one
 * pass: it clears the stored target, nulls every field, detaches the three listeners, then calls
 * the superclass. A second unbind call throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.progress.CircularProgressIndicator;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPreferredLocationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity. It is set to null during unbind, and that null is
   * how a repeated unbind call is detected.
   */
  private NewPreferredLocationDetailActivity target;

  /**
   * The raw View that got the share listener is kept here so unbind can remove the listener from
   * that same object.
   */
  private View shareView;

  /**
   * Holds the download view for the same reason as shareView, so its listener can be detached in
   * unbind.
   */
  private View reminderView;

  /**
   * Holds the pks card for the same reason as shareView, so its listener can be detached in
   * unbind.
   */
  private View pksView;

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException if an id is absent
   * from source or resolves to a different view class, so the inflated layout must contain each id
   * listed here.
   */
  public NewPreferredLocationDetailActivity_ViewBinding(final NewPreferredLocationDetailActivity target,
      View source) {
    // Java runs the superclass constructor before any of the field assignments below, so its
    // bindings are in place first.
    super(target, source);

    this.target = target;

    // A scratch variable reused for the three clickable views. Each is first found untyped, so one
    // reference can be cast into the field and also receive a listener.
    View view;
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    // The view with id end backs the share field. The description string is only used in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.end, "field 'share' and method 'shareClicked'");
    target.share = Utils.castView(view, R.id.end, "field 'share'", ImageView.class);
    shareView = view;
    // The anonymous listener captures the final constructor parameter, not this.target. It
    // therefore keeps calling into the activity until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareClicked();
      }
    });
    // The download id is bound to the reminder field and the reminderClicked method, so tapping
    // that icon runs the reminder handler.
    view = Utils.findRequiredView(source, R.id.download, "field 'reminder' and method 'reminderClicked'");
    target.reminder = Utils.castView(view, R.id.download, "field 'reminder'", ImageView.class);
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reminderClicked();
      }
    });
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'cToolbar'", Toolbar.class);
    target.infoClock = Utils.findRequiredViewAsType(source, R.id.info_clock, "field 'infoClock'", ImageView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    target.infoMainTitle = Utils.findRequiredViewAsType(source, R.id.info_main_title, "field 'infoMainTitle'", TextView.class);
    target.infoMainTitle2 = Utils.findRequiredViewAsType(source, R.id.info_main_title_trans, "field 'infoMainTitle2'", TextView.class);
    target.infoAffectedArea = Utils.findRequiredViewAsType(source, R.id.info_affected_area, "field 'infoAffectedArea'", TextView.class);
    // Typed lookups fail fast on a class mismatch. For example, if cv_reminder_trans became a
    // CardView in the layout, this line would throw instead of assigning the field.
    target.reminder2 = Utils.findRequiredViewAsType(source, R.id.cv_reminder_trans, "field 'reminder2'", LinearLayout.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", RelativeLayout.class);
    target.timingLl = Utils.findRequiredViewAsType(source, R.id.timing_ll, "field 'timingLl'", LinearLayout.class);
    target.infoDate = Utils.findRequiredViewAsType(source, R.id.info_date, "field 'infoDate'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finish_time, "field 'finishTime'", TextView.class);
    target.timingLl2 = Utils.findRequiredViewAsType(source, R.id.timing_ll_2, "field 'timingLl2'", LinearLayout.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    target.statusLl2 = Utils.findRequiredViewAsType(source, R.id.status_ll_2, "field 'statusLl2'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status'", TextView.class);
    target.causedLl = Utils.findRequiredViewAsType(source, R.id.caused_ll, "field 'causedLl'", LinearLayout.class);
    target.causedBy = Utils.findRequiredViewAsType(source, R.id.caused_by, "field 'causedBy'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.causedLl2 = Utils.findRequiredViewAsType(source, R.id.caused_ll_2, "field 'causedLl2'", LinearLayout.class);
    target.frameDisruptionLevel = Utils.findRequiredViewAsType(source, R.id.frame_disruption_level, "field 'frameDisruptionLevel'", LinearLayout.class);
    target.disruptionLevelLl = Utils.findRequiredViewAsType(source, R.id.disruption_level_ll, "field 'disruptionLevelLl'", LinearLayout.class);
    target.disruptionLevel = Utils.findRequiredViewAsType(source, R.id.disruption_level, "field 'disruptionLevel'", TextView.class);
    target.disruptionLevelLl2 = Utils.findRequiredViewAsType(source, R.id.disruption_level_ll_2, "field 'disruptionLevelLl2'", LinearLayout.class);
    target.dividerTimeline = Utils.findRequiredViewAsType(source, R.id.divider_timeline, "field 'dividerTimeline'", LinearLayout.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkLl'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline_view, "field 'timelineView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.affectedLl = Utils.findRequiredViewAsType(source, R.id.affected_ll, "field 'affectedLl'", LinearLayout.class);
    target.affectedText = Utils.findRequiredViewAsType(source, R.id.affected_text, "field 'affectedText'", TextView.class);
    target.affectedLl2 = Utils.findRequiredViewAsType(source, R.id.affected_ll_2, "field 'affectedLl2'", LinearLayout.class);
    target.print_section = Utils.findRequiredViewAsType(source, R.id.print_section, "field 'print_section'", LinearLayout.class);
    // The pks card is the third view that is both stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.cv_pks, "field 'pks' and method 'onPks'");
    target.pks = Utils.castView(view, R.id.cv_pks, "field 'pks'", CardView.class);
    pksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPks();
      }
    });
    // The popup card is bound only as a field and gets no click listener here.
    target.pksPopup = Utils.findRequiredViewAsType(source, R.id.cv_pks_popup, "field 'pksPopup'", CardView.class);
    target.dt = Utils.findRequiredViewAsType(source, R.id.tv_dt, "field 'dt'", TextView.class);
    target.ect = Utils.findRequiredViewAsType(source, R.id.tv_ect, "field 'ect'", TextView.class);
    target.causeby = Utils.findRequiredViewAsType(source, R.id.tv_caused, "field 'causeby'", TextView.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'locate'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_affect_area, "field 'area'", TextView.class);
    target.latest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'latest'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'data'", TextView.class);
    target.trans = Utils.findRequiredViewAsType(source, R.id.rl_trans, "field 'trans'", RelativeLayout.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'remind'", TextView.class);
    target.frameProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'frameProgress'", LinearLayout.class);
    target.progressStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'progressStatus'", TextView.class);
    // The last lookup expects the project's own CircularProgressIndicator class at
    // circular_progress.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'indicator'", CircularProgressIndicator.class);
  }

  /**
   * Copies the target into a local before clearing the field, so the field nulling below can still
   * proceed after the guard has fired.
   */
  @Override
  public void unbind() {
    NewPreferredLocationDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so a repeated call hits the guard above rather than touching
    // fields a second time.
    this.target = null;

    // After this point, any activity code that reads these view fields will get null.
    target.first = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.share = null;
    target.reminder = null;
    target.cToolbar = null;
    target.infoClock = null;
    target.infoTitle = null;
    target.infoMainTitle = null;
    target.infoMainTitle2 = null;
    target.infoAffectedArea = null;
    target.reminder2 = null;
    target.topPanel = null;
    target.timingLl = null;
    target.infoDate = null;
    target.finishTime = null;
    target.timingLl2 = null;
    target.statusLl = null;
    target.statusLl2 = null;
    target.status = null;
    target.causedLl = null;
    target.causedBy = null;
    target.location = null;
    target.causedLl2 = null;
    target.frameDisruptionLevel = null;
    target.disruptionLevelLl = null;
    target.disruptionLevel = null;
    target.disruptionLevelLl2 = null;
    target.dividerTimeline = null;
    target.remarkLl = null;
    target.remark = null;
    target.recyclerView = null;
    target.timelineView = null;
    target.scrollView = null;
    target.coordinatorLayout = null;
    target.affectedLl = null;
    target.affectedText = null;
    target.affectedLl2 = null;
    target.print_section = null;
    target.pks = null;
    target.pksPopup = null;
    target.dt = null;
    target.ect = null;
    target.causeby = null;
    target.locate = null;
    target.area = null;
    target.latest = null;
    target.data = null;
    target.trans = null;
    target.remind = null;
    target.frameProgress = null;
    target.progressStatus = null;
    target.indicator = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and
    // without this the views would keep it reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    pksView.setOnClickListener(null);
    pksView = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
