package com.brivotro.cris.mobile;

/**
 * The attribute arrays the custom views read by position. Each is the styleable declared in
 * res/values/attrs.xml, whose attribute names sort into the order of the positions read.
 */
public final class StyleableAttrs {
    public static final int[] roundCornerProgressBar = R.styleable.RoundCornerProgress;
    public static final int[] instaDotView = R.styleable.InstaDotView;
    public static final int[] ratioAttrs = R.styleable.RatioAttrs;

    private StyleableAttrs() {
    }
}
