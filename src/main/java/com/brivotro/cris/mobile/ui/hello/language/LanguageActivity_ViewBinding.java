/*
 * Binds the language layout's views to LanguageActivity's fields. Clicks on the back image and the
 * two radio buttons go to onBackClicked, onChooseMs and onChooseEn through debouncing listeners.
 * unbind nulls the fields, detaches the three listeners and then runs the base unbind; a second
 * call throws.
 */
package com.brivotro.cris.mobile.ui.hello.language;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LanguageActivity target;

  /**
   * The three clickable views are held here, apart from the target fields, so their listeners can
   * be removed after those fields are nulled.
   */
  private View backView;

  private View radioMsView;

  private View radioEnView;

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Radio buttons get click listeners rather than checked-change listeners. Only user taps reach
    // the presenter, and the activity's own setChecked calls do not trigger a request.
    view = Utils.findRequiredView(source, R.id.radio_ms, "field 'radioMs' and method 'onChooseMs'");
    target.radioMs = Utils.castView(view, R.id.radio_ms, "field 'radioMs'",
        AppCompatRadioButton.class);
    radioMsView = view;
    // Debouncing drops a second tap that arrives before the first is posted back, so one tap sends
    // one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseMs();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_en, "field 'radioEn' and method 'onChooseEn'");
    target.radioEn = Utils.castView(view, R.id.radio_en, "field 'radioEn'",
        AppCompatRadioButton.class);
    radioEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseEn();
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.description, "field 'desc'", TextView.class);
  }

  @Override public void unbind() {
    LanguageActivity target = this.target;
    // target is nulled right after this check, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.back = null;
    target.title = null;
    target.radioMs = null;
    target.radioEn = null;
    target.desc = null;

    // Each stored view loses its listener, because the anonymous listeners capture target and
    // would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    radioMsView.setOnClickListener(null);
    radioMsView = null;
    radioEnView.setOnClickListener(null);
    radioEnView = null;

    super.unbind();
  }
}
