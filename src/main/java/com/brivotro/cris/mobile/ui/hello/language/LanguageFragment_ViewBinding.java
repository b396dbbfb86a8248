/*
 * Looks up the language screen's views in the inflated layout, assigns them to the fragment's
 * fields and attaches debounced click listeners to the back button and the two radio buttons;
 * unbind later reverses both steps. Every lookup is required, so the constructor throws if any id
 * is absent from the layout. The three clicked views are also kept in fields of their own, so
 * unbind can detach their listeners after it has nulled the fragment's references.
 */
package com.brivotro.cris.mobile.ui.hello.language;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment_ViewBinding;

import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and nulled first in unbind, so a second unbind call finds it null and
     * throws.
     */
    private LanguageFragment target;

    private View backView;

    private View radioMsView;

    private View radioEnView;

    public LanguageFragment_ViewBinding(final LanguageFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;

        View view;
        fragment.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
        // The back view is both stored on the fragment and given a listener, so it is looked up
        // untyped first and then cast; the message names the field and the handler only for the
        // error raised if the view is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        fragment.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        this.backView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Defers to the host activity's back handling; requireNonNull throws if the
                // fragment is no longer attached when the click arrives.
                Objects.requireNonNull(fragment.getActivity()).onBackPressed();
            }
        });

        fragment.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // Each radio button forwards its click to the fragment's matching choose method, which
        // decides what selecting that option does.
        view = Utils.findRequiredView(source, R.id.radio_ms, "field 'radioMs' and method 'onChooseMs'");
        fragment.radioMs = Utils.castView(view, R.id.radio_ms, "field 'radioMs'", AppCompatRadioButton.class);
        this.radioMsView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onChooseMs();
            }
        });

        view = Utils.findRequiredView(source, R.id.radio_en, "field 'radioEn' and method 'onChooseEn'");
        fragment.radioEn = Utils.castView(view, R.id.radio_en, "field 'radioEn'", AppCompatRadioButton.class);
        this.radioEnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onChooseEn();
            }
        });

        // The field desc is filled from the description id and desc2 from the desc id.
        fragment.desc = Utils.findRequiredViewAsType(source, R.id.description, "field 'desc'", TextView.class);
        fragment.desc2 = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc2'", TextView.class);
    }

    @Override
    public void unbind() {
        LanguageFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.background = null;
            target.back = null;
            target.title = null;
            target.radioMs = null;
            target.radioEn = null;
            target.desc = null;
            target.desc2 = null;

            this.backView.setOnClickListener(null);
            this.backView = null;

            this.radioMsView.setOnClickListener(null);
            this.radioMsView = null;

            this.radioEnView.setOnClickListener(null);
            this.radioEnView = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
