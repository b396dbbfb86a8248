/*
 * Binds the settings fragment's layout views to its fields and wires their click handlers. The
 * constructor looks up each view by id in the source view and assigns it to a field of the
 * fragment. It keeps each clickable view in a private field so that unbind can detach its listener
 * later. Some clicks call methods on the fragment (exit, change photo, profile image). The others
 * start an activity directly from the fragment's host activity. The constructor must run before
 * unbind, and unbind clears the fragment's view fields, then the listeners, then the base
 * bindings; a second unbind throws.
 */
package com.brivotro.cris.mobile.ui.main.fragment.setting;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordActivity;
import com.brivotro.cris.mobile.ui.hello.language.LanguageActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiActivity;
import com.brivotro.cris.mobile.ui.hello.region.RegionActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillAccountActivity;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.utils.CircleImageView;
import com.brivotro.cris.mobile.utils.LinkTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound, held until unbind; null means the bindings were already cleared,
   * which unbind checks before doing anything.
   */
  private SettingFragment target;

  /**
   * Each View field below keeps a clickable view only so that unbind can remove its listener.
   */
  private View viewExit;

  private View viewChangePhoto;

  private View viewChangePassword;

  private View viewPrefLocation;

  private View viewNotification;

  private View viewEditProfile;

  private View viewLinkedBill;

  private View viewLanguage;

  /**
   * The profile image frame and the inbox row have no fragment field, so these references are the
   * only way unbind can reach them.
   */
  private View viewProfileImage;

  private View viewInbox;

  /**
   * The base binding runs first for the fields it owns. Each required lookup fails with an
   * exception naming the description string if the id is absent from the source view, so the
   * layout must contain every id used here.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    View view;
    // For a view that is both a field and a click target, it is found once, cast to the field's
    // type for the fragment, and kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onExitCLicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", ImageView.class);
    viewExit = view;
    // The debouncing listener suppresses rapid repeat clicks. The anonymous listener captures the
    // final target parameter, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExitCLicked();
      }
    });
    target.profile_view = Utils.findRequiredViewAsType(source, R.id.profile_view, "field 'profile_view'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'profilePicture'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_photo, "field 'changePhoto' and method 'onChangePhotoClicked'");
    target.changePhoto = Utils.castView(view, R.id.tv_change_photo, "field 'changePhoto'", LinkTextView.class);
    viewChangePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangePhotoClicked();
      }
    });
    // The description names a fragment method, but the handler below starts ProfileActivity
    // directly with the fragment's activity.
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "field 'frameProfile' and method 'onProfileClick'");
    target.frameProfile = Utils.castView(view, R.id.ll_edit_profile, "field 'frameProfile'", LinearLayout.class);
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // ProfileActivity.start calls startActivityForResult on the activity with request code
        // 5555, so the result goes to the host activity rather than to this fragment.
        ProfileActivity.start(target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'framePassword' and method 'onChangePasswordClicked'");
    target.framePassword = Utils.castView(view, R.id.ll_change_pwd, "field 'framePassword'", LinearLayout.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ChangePasswordActivity.start(target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linked_bill, "field 'frameBill' and method 'onLinkedClicked'");
    target.frameBill = Utils.castView(view, R.id.ll_linked_bill, "field 'frameBill'", LinearLayout.class);
    viewLinkedBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        LinkedBillAccountActivity.start(target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pref_location, "field 'frameLocation' and method 'onPrefLocationClicked'");
    target.frameLocation = Utils.castView(view, R.id.ll_pref_location, "field 'frameLocation'", LinearLayout.class);
    viewPrefLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Location, notification and language all pass 1 as the second argument to their
        // activity's start method.
        RegionActivity.start(target.getActivity(), 1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_notification, "field 'frameNotification' and method 'onSettNotificationClicked'");
    target.frameNotification = Utils.castView(view, R.id.ll_setting_notification, "field 'frameNotification'", LinearLayout.class);
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NotiActivity.start(target.getActivity(), 1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_language, "field 'frameLanguage' and method 'onSettLanguageClicked'");
    target.frameLanguage = Utils.castView(view, R.id.ll_setting_language, "field 'frameLanguage'", LinearLayout.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        LanguageActivity.start(target.getActivity(), 1);
      }
    });
    // The fields from here down to tvLanguage are display-only views bound without listeners.
    target.dot = Utils.findRequiredViewAsType(source, R.id.cv_dot, "field 'dot'", CardView.class);
    target.frameDotUnread = Utils.findRequiredViewAsType(source, R.id.frame_count_inbox, "field 'frameDotUnread'", LinearLayout.class);
    target.unreadInbox = Utils.findRequiredViewAsType(source, R.id.tv_unread_inbox, "field 'unreadInbox'", TextView.class);
    target.linkedBill = Utils.findRequiredViewAsType(source, R.id.tv_linked_bill, "field 'linkedBill'", TextView.class);
    target.prefLocation = Utils.findRequiredViewAsType(source, R.id.tv_pref_location, "field 'prefLocation'", TextView.class);
    target.settNotification = Utils.findRequiredViewAsType(source, R.id.tv_setting_notification, "field 'settNotification'", TextView.class);
    target.settlanguage = Utils.findRequiredViewAsType(source, R.id.tv_setting_language, "field 'settlanguage'", TextView.class);
    target.tFinger = Utils.findRequiredViewAsType(source, R.id.tgl_finger, "field 'tFinger'", ToggleButton.class);
    target.frameFinger = Utils.findRequiredViewAsType(source, R.id.ll_finger, "field 'frameFinger'", LinearLayout.class);
    target.tPattern = Utils.findRequiredViewAsType(source, R.id.tgl_pattern, "field 'tPattern'", ToggleButton.class);
    target.framePattern = Utils.findRequiredViewAsType(source, R.id.ll_pattern, "field 'framePattern'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    target.tvEditProf = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile, "field 'tvEditProf'", TextView.class);
    target.tvChangePass = Utils.findRequiredViewAsType(source, R.id.tv_change_pass, "field 'tvChangePass'", TextView.class);
    target.tvOtherSett = Utils.findRequiredViewAsType(source, R.id.tv_other_sett, "field 'tvOtherSett'", TextView.class);
    target.tvBillAcc = Utils.findRequiredViewAsType(source, R.id.tv_bill_acc, "field 'tvBillAcc'", TextView.class);
    target.tvPreferred = Utils.findRequiredViewAsType(source, R.id.tv_preferred, "field 'tvPreferred'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvDevice2 = Utils.findRequiredViewAsType(source, R.id.tv_device2, "field 'tvDevice2'", TextView.class);
    target.tvNoti = Utils.findRequiredViewAsType(source, R.id.tv_noti, "field 'tvNoti'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // Only a listener is bound for this frame; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.fl_profile, "method 'onImageChangeClicked'");
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onImageChangeClicked();
      }
    });
    // Like the profile image frame, the inbox row gets a listener but no fragment field; clicking
    // it opens the inbox category screen.
    view = Utils.findRequiredView(source, R.id.ll_inbox, "method 'onInboxClicked'");
    viewInbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        InboxCategoryActivity.start(target.getActivity());
      }
    });
  }

  /**
   * Releases the fragment's views in three steps: the fragment's fields, then the click listeners,
   * then the base class bindings.
   */
  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.exit = null;
    target.profile_view = null;
    target.toolbar = null;
    target.profilePicture = null;
    target.changePhoto = null;
    target.frameProfile = null;
    target.framePassword = null;
    target.frameBill = null;
    target.frameLocation = null;
    target.frameNotification = null;
    target.frameLanguage = null;
    target.dot = null;
    target.frameDotUnread = null;
    target.unreadInbox = null;
    target.linkedBill = null;
    target.prefLocation = null;
    target.settNotification = null;
    target.settlanguage = null;
    target.tFinger = null;
    target.frameFinger = null;
    target.tPattern = null;
    target.framePattern = null;
    target.version = null;
    target.tvEditProf = null;
    target.tvChangePass = null;
    target.tvOtherSett = null;
    target.tvBillAcc = null;
    target.tvPreferred = null;
    target.tvDevice = null;
    target.tvDevice2 = null;
    target.tvNoti = null;
    target.tvLanguage = null;

    // Removing the listeners drops the views' references to the anonymous handlers that capture
    // the fragment. Each View field is then nulled as well.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewChangePhoto.setOnClickListener(null);
    viewChangePhoto = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewLinkedBill.setOnClickListener(null);
    viewLinkedBill = null;
    viewPrefLocation.setOnClickListener(null);
    viewPrefLocation = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewInbox.setOnClickListener(null);
    viewInbox = null;

    // The base binding is released last, after every field owned here has been cleared.
    super.unbind();
  }
}
