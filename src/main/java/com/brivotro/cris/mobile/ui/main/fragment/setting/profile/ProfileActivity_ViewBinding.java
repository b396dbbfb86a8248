package com.brivotro.cris.mobile.ui.main.fragment.setting.profile;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.rilixtech.CountryCodePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ProfileActivity's form and label views to its fields and connects the update, cancel and
 * back controls to its click methods. The constructor looks up every view by id in the source
 * view, and any missing id makes it throw. It keeps the three clickable views in private fields so
 * that unbind can detach their listeners later. unbind clears the activity's fields, removes the
 * listeners and then releases the base bindings. A second unbind throws.
 */
public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; null after unbind, which unbind uses to detect a repeated call.
   */
  private ProfileActivity target;

  /**
   * These three views have listeners but no activity field, so unbind can reach them only through
   * these references.
   */
  private View viewUpdate;

  private View viewCancel;

  private View viewBack;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // The base binding is set up first; the activity's own fields and listeners are bound after
    // it.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.textIdentityId = Utils.findRequiredViewAsType(source, R.id.tv_identity_id, "field 'textIdentityId'", TextView.class);
    target.textFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'textFullName'", EditText.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'textEmail'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'textPhone'", AppCompatEditText.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullname'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvId'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    View view;
    // The listener is debounced, so rapid repeat taps on update are suppressed; each accepted tap
    // calls onUpdateClicked, which may send a request.
    view = Utils.findRequiredView(source, R.id.cv_update, "method 'onUpdateClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
    // Back and cancel both end in finish() in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Reverses the constructor: the fields first, then the listeners, whose anonymous classes
   * capture the activity, and then the base bindings.
   */
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Fails fast on a second call, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textIdentityId = null;
    target.textFullName = null;
    target.textEmail = null;
    target.countryCodePicker = null;
    target.textPhone = null;
    target.tvFullname = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvUpdate = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Called last so that the base bindings are released after this class's own fields.
    super.unbind();
  }
}
