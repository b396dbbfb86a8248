/*
 * Offers toasts, AlertDialog alerts through showDialog and its aliases, and a custom dialog built
 * in code. createDialog and its aliases replace the static dialog and view fields with a new set
 * and show the dialog at once. Callers then read those fields through the getters to set text,
 * icons or click listeners. The fields always point at the most recent custom dialog, so a caller
 * must fill them after its own createDialog and before another call replaces them.
 */
package com.brivotro.cris.mobile.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotro.cris.mobile.R;

/**
 * Toasts, plain alert dialogs, and one shared custom dialog. The custom dialog is built and shown
 * by createDialog and its other names; callers then fill its views through the static getters,
 * which return the views of the most recent one (null before the first).
 */
public class DialogUtils {
    /**
     * Holds the most recent custom dialog; a new createDialog replaces it without dismissing the
     * old one.
     */
    private static Dialog dialog;
    /**
     * These views, and through them their Context, stay reachable from the static fields until the
     * next createDialog replaces them.
     */
    @SuppressLint("StaticFieldLeak")
    private static TextView titleView, messageView, positiveButton, negativeButton;
    @SuppressLint("StaticFieldLeak")
    private static ImageView iconView;
    @SuppressLint("StaticFieldLeak")
    private static View divider, secondaryView, extraView;

    private DialogUtils() {
    }

    public static void showMessage(String message, Context context) {
        // Shows a short toast; showToast is another name for this method.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message, Context context) {
        showMessage(message, context);
    }

    /**
     * An alert with the message and an OK button.
     */
    public static void showMessageDialog(String message, Context context) {
        // A null title means the alert shows no title.
        showDialog(null, message, context, null, null);
    }

    /**
     * An alert titled Error with the message and an OK button.
     */
    public static void showErrorDialog(String message, Context context) {
        showDialog(context.getString(R.string.text_error), message, context, null, null);
    }

    /**
     * An alert with title, message and OK, plus Cancel when a negative listener is given. OK runs
     * the positive listener, Cancel the negative one; either closes the dialog.
     */
    public static void showDialog(String title, String message, Context context,
                                  DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.label_ok), positive);
        // Null or empty titles are skipped, so the alert shows only the message.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        // Without a negative listener there is no Cancel button. A null positive listener still
        // gives an OK button, which closes the alert.
        if (negative != null) {
            builder.setNegativeButton(context.getString(R.string.label_cancel), negative);
        }
        builder.show();
    }

    public static void showAlert(String title, String message, Context context,
                                 DialogInterface.OnClickListener positive,
                                 DialogInterface.OnClickListener negative) {
        // Forwards its arguments unchanged to showDialog, as each of the next four methods does.
        showDialog(title, message, context, positive, negative);
    }

    public static void showAlertDialog(String title, String message, Context context,
                                       DialogInterface.OnClickListener positive,
                                       DialogInterface.OnClickListener negative) {
        showDialog(title, message, context, positive, negative);
    }

    public static void showTitledMessage(String title, String message, Context context,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        showDialog(title, message, context, positive, negative);
    }

    public static void show(String title, String message, Context context,
                            DialogInterface.OnClickListener positive,
                            DialogInterface.OnClickListener negative) {
        showDialog(title, message, context, positive, negative);
    }

    public static void showConfirmDialog(String title, String message, Context context,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        showDialog(title, message, context, positive, negative);
    }

    /**
     * Builds and shows the shared custom dialog: a close mark, an icon, title, message, a divider
     * and a row of two buttons (negative left, positive right). Both buttons close it until a
     * caller sets its own click listener.
     */
    public static void createDialog(Context context) {
        // The field is assigned first because the close mark and buildButton capture its value
        // while the views are built.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key can close the dialog.
        dialog.setCancelable(true);

        int padding = dp(context, 16);

        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The content starts one padding below the top and has no bottom padding, so the button
        // row meets the dialog's bottom edge.
        content.setPadding(0, padding, 0, 0);
        root.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.GRAY);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(padding, dp(context, 8), padding, padding);
        // A local copy makes this close mark always dismiss the dialog built in this call, even
        // after a later createDialog changes the static field.
        Dialog owner = dialog;
        close.setOnClickListener(v -> owner.dismiss());
        // The close mark is added after the content in the FrameLayout, so it is drawn over the
        // content's top right corner.
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        // Exposed as the extra view so callers can hide or restyle the close mark.
        extraView = close;

        iconView = new ImageView(context);
        // Starts with the system info icon; callers can change it through getIconView.
        iconView.setImageResource(android.R.drawable.ic_dialog_info);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, dp(context, 8), padding, dp(context, 8));
        content.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(padding, 0, padding, padding);
        content.addView(messageView, matchWrap());

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // The line is 1 pixel tall, not 1dp, so it stays a hairline on every density.
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(buttons, matchWrap());

        LinearLayout negativeFrame = new LinearLayout(context);
        negativeFrame.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = buildButton(context, context.getString(R.string.label_cancel));
        // Inside the frame, the button takes all the width except the 1 px separator. The frame
        // and the positive button each get weight 1, so the row splits into halves.
        negativeFrame.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View separator = new View(context);
        separator.setBackgroundColor(Color.LTGRAY);
        negativeFrame.addView(separator, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(negativeFrame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The frame, not the button, is exposed, so hiding it removes the Cancel button and its
        // separator together. The positive button then takes the full row.
        secondaryView = negativeFrame;

        positiveButton = buildButton(context, context.getString(R.string.label_ok));
        positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 85% of the screen's pixel width, so 1080 px gives 918; the cast
            // truncates.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is shown before any caller has filled the title or message, so those start
        // empty and change on screen when set.
        dialog.show();
    }

    /**
     * initDialog, showDialog(Context) and showSecurityDialog each do nothing but call
     * createDialog.
     */
    public static void initDialog(Context context) {
        createDialog(context);
    }

    public static void showDialog(Context context) {
        createDialog(context);
    }

    public static void showSecurityDialog(Context context) {
        createDialog(context);
    }

    /**
     * The shared dialog with the positive button only.
     */
    public static void showSuccessDialog(Context context) {
        createDialog(context);
        // Runs after createDialog, so it hides the Cancel half of the dialog just built.
        secondaryView.setVisibility(View.GONE);
    }

    private static TextView buildButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#1E88E5"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padding = dp(context, 14);
        button.setPadding(padding, padding, padding, padding);
        // owner reads the static dialog, which createDialog has already set to the dialog being
        // built.
        Dialog owner = dialog;
        // Every button starts by closing its dialog. A caller's setOnClickListener replaces this
        // listener, so that listener must dismiss the dialog itself if it should close.
        button.setOnClickListener(v -> owner.dismiss());
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels and truncates, so 16dp at density 3 gives 48 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Every getter returns null before the first createDialog, and the parts of the latest dialog
     * after it.
     */
    public static Dialog getDialog() {
        return dialog;
    }

    public static TextView getTitleView() {
        return titleView;
    }

    /**
     * Returns the same view as getTitleView.
     */
    public static TextView getTitleText() {
        return titleView;
    }

    public static TextView getMessageView() {
        return messageView;
    }

    /**
     * getMessageText and getDescriptionView both return the message view.
     */
    public static TextView getMessageText() {
        return messageView;
    }

    public static TextView getDescriptionView() {
        return messageView;
    }

    public static ImageView getIconView() {
        return iconView;
    }

    public static View getDivider() {
        return divider;
    }

    /**
     * Returns the negative button's frame, which holds the Cancel button and its separator.
     */
    public static View getSecondaryView() {
        return secondaryView;
    }

    /**
     * Returns the close mark at the top right.
     */
    public static View getExtraView() {
        return extraView;
    }

    public static TextView getPositiveButton() {
        return positiveButton;
    }

    /**
     * Returns the same view as getPositiveButton.
     */
    public static TextView getConfirmButton() {
        return positiveButton;
    }

    public static TextView getNegativeButton() {
        return negativeButton;
    }

    /**
     * Returns the same view as getNegativeButton.
     */
    public static TextView getCancelButton() {
        return negativeButton;
    }
}
