/*
 * Styles a text span as a link drawn bold in a fixed blue with no underline; clicking it does
 * nothing.
 */
package com.brivotro.cris.mobile.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class BoldLinkSpan extends ClickableSpan {
    String text;

    public BoldLinkSpan(String s, int i) {
        this.text = s;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so these three settings replace ClickableSpan's default link colour
        // and underline.
        ds.setColor(Color.parseColor("#3f88c5"));
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onClick(View widget) {

    }
}
