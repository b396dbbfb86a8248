/*
 * Builds a bottom dialog in code: a rounded white group of option rows and a separate rounded
 * Cancel row, stacked in one vertical layout. Options are stored by setOptions (replace) or
 * addItems (append) and become views only when show runs, so the content reflects the options at
 * that moment. A tapped option dismisses the sheet, then reports its index, in the order added, to
 * each kind of listener that is set.
 */
package com.brivotro.cris.mobile.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sheet at the bottom of the screen with one row per option and a Cancel row below them. A tap
 * on an option closes the sheet and tells the listener the option's index; Cancel only closes it.
 */
public class ActionSheet extends Dialog {

    /**
     * Both listener types receive the same index. Each setListener overload keeps its own
     * listener, so both can be set at once.
     */
    public interface ActionSheetListener {
        void onActionSelected(int position);
    }

    public interface OnItemSelectedListener {
        void onNavigationOptionSelected(int index);
    }

    private final List<String> options = new ArrayList<>();
    private String cancelTitle = "Cancel";
    private ActionSheetListener actionSheetListener;
    private OnItemSelectedListener onItemSelectedListener;

    public ActionSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public void setOptions(String... titles) {
        // Clearing first makes this a replacement, while addItems appends to the options already
        // there.
        options.clear();
        options.addAll(Arrays.asList(titles));
    }

    public void setOptionTitles(String... titles) {
        setOptions(titles);
    }

    public void addItems(String[] titles) {
        options.addAll(Arrays.asList(titles));
    }

    /**
     * Both names forward to Dialog.setCanceledOnTouchOutside.
     */
    public void setCancelableOnOutsideTouch(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setListener(ActionSheetListener listener) {
        this.actionSheetListener = listener;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void show() {
        // The content is rebuilt on every show, so options set after a show appear only at the
        // next one.
        setContentView(buildContent());
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the 8dp margin and the rounded corners show instead of the
            // dialog's default frame. The width fills the screen and the height wraps the rows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private LinearLayout buildContent() {
        Context context = getContext();
        int margin = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout optionGroup = new LinearLayout(context);
        optionGroup.setOrientation(LinearLayout.VERTICAL);
        optionGroup.setBackground(roundedBackground());
        for (int i = 0; i < options.size(); i++) {
            // This is a final copy of i for the lambda, so each row reports its own index; the
            // third option reports 2.
            final int index = i;
            TextView row = buildRow(options.get(i), Color.parseColor("#007AFF"));
            row.setOnClickListener(v -> {
                // dismiss runs before the listeners, so the sheet is already closing when they
                // act.
                dismiss();
                if (actionSheetListener != null) {
                    actionSheetListener.onActionSelected(index);
                }
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onNavigationOptionSelected(index);
                }
            });
            optionGroup.addView(row);
        }
        root.addView(optionGroup);

        TextView cancel = buildRow(cancelTitle, Color.parseColor("#007AFF"));
        cancel.setBackground(roundedBackground());
        // This calls cancel, not dismiss, so Dialog's cancel listener runs; neither option
        // listener is told.
        cancel.setOnClickListener(v -> cancel());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        return root;
    }

    private TextView buildRow(String title, int color) {
        TextView row = new TextView(getContext());
        row.setText(title);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(14), 0, dp(14));
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private GradientDrawable roundedBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        return background;
    }

    private int dp(float value) {
        // Converts dp to pixels for this screen and truncates the result, so 8dp at density 2.625
        // gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
