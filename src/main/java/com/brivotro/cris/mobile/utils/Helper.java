/*
 * Static helpers for a full-screen e-bill dialog, text and amount formatting, inbox category
 * lists, map and clipboard actions, and push topic subscriptions. showEBillDialog builds the
 * dialog and stores it and its child views in static fields. The getters below only return those
 * fields, so they give null until showEBillDialog has run. After that they refer to the most
 * recently built dialog. The formatting and list methods keep no state.
 */
package com.brivotro.cris.mobile.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.brivotro.cris.mobile.model.inbox.InboxCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rilixtech.CountryCodePicker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.RequestManager;
import unnamed.BillLanguage;
import unnamed.HtmlHelper;

public class Helper {
    /**
     * Static view references set by showEBillDialog; each call overwrites them, and they keep the
     * last dialog's views reachable after it closes.
     */
    @SuppressLint("StaticFieldLeak")
    private static LinearLayout agreeFrame, viaFrame, frameOne, frameTwo, frameThree, timerLayout, whatsAppFrame, emailFrame;
    @SuppressLint("StaticFieldLeak")
    private static TextView iAgreeText, cancelText, whatsappText, emailText, proceedText, countDownText, resendCodeView, verificationDescriptionText, confirmationText;
    private static Dialog dialog;
    @SuppressLint("StaticFieldLeak")
    private static CheckBox checkBox;
    @SuppressLint("StaticFieldLeak")
    private static FrameLayout closeFrame;
    @SuppressLint("StaticFieldLeak")
    private static EditText phoneEditText, emailEditText, codeEditText;
    @SuppressLint("StaticFieldLeak")
    private static ImageView imageView;
    @SuppressLint("StaticFieldLeak")
    private static CountryCodePicker countryCodePicker;
    @SuppressLint("StaticFieldLeak")
    private static CardView notNowCard, subscribeCard;

/**
 * The language code picks the banner image: the Malay code selects the BM drawable and any other
 * code the default one. language must be non-null, since equals is called on it.
 */
public static void showEBillDialog(Activity activity, String language) {
    dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The window gets a transparent background and is stretched to the full screen before the
    // content view is set.
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialog.setContentView(R.layout.alert_green_bill);
    dialog.setCancelable(true);
    // These lookups must follow setContentView, because findViewById searches the dialog's
    // inflated layout.
    closeFrame = dialog.findViewById(R.id.frame_close);
    imageView = dialog.findViewById(R.id.image);
    viaFrame = dialog.findViewById(R.id.frame_via);
    iAgreeText = dialog.findViewById(R.id.i_agree);
    cancelText = dialog.findViewById(R.id.cancel);
    checkBox = dialog.findViewById(R.id.checkbox);
    agreeFrame = dialog.findViewById(R.id.frame_agree);
    whatsappText = dialog.findViewById(R.id.whatsapp);
    emailText = dialog.findViewById(R.id.email);
    subscribeCard = dialog.findViewById(R.id.frame_subscribe);
    CardView viaWhatsAppCard = dialog.findViewById(R.id.frame_via_whatsapp);
    CardView viaEmailCard = dialog.findViewById(R.id.frame_via_email);
    notNowCard = dialog.findViewById(R.id.frame_not_now);
    frameOne = dialog.findViewById(R.id.frame_one);
    frameTwo = dialog.findViewById(R.id.frame_two);
    whatsAppFrame = dialog.findViewById(R.id.frame_whats_app);
    emailFrame = dialog.findViewById(R.id.frame_email);
    countryCodePicker = dialog.findViewById(R.id.ccp);
    phoneEditText = dialog.findViewById(R.id.et_phone);
    emailEditText = dialog.findViewById(R.id.et_email);
    proceedText = dialog.findViewById(R.id.proceed);
    frameThree = dialog.findViewById(R.id.frame_three);
    codeEditText = dialog.findViewById(R.id.et_code);
    timerLayout = dialog.findViewById(R.id.ll_timer);
    confirmationText = dialog.findViewById(R.id.tv_confirmation);
    verificationDescriptionText = dialog.findViewById(R.id.tv_verification_description);
    countDownText = dialog.findViewById(R.id.tv_count_down);
    resendCodeView = dialog.findViewById(R.id.tv_resend_code);
    int batik = R.drawable.img_e_bill_bi;
    if (language.equals(BillLanguage.MALAY.getCode())) {
        batik = R.drawable.img_e_bill_bm;
    }
    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(Integer.valueOf(batik))
            .error(R.drawable.img_water)).placeholder(R.drawable.ic_placeholder)).override(800, 500)).into(imageView);
    dialog.show();
}
    public static TextView getWhatsappText() {
        return whatsappText;
    }

    public static LinearLayout getViaFrame() {
        return viaFrame;
    }

    /**
     * Draws the drawable onto an ARGB_8888 bitmap of its intrinsic size. A drawable without an
     * intrinsic size reports -1, which Bitmap.createBitmap rejects with an exception.
     */
    public static Bitmap drawableToBitmap(Context context, int drawable) {
        Drawable d = context.getResources().getDrawable(drawable);

        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);

        return bitmap;
    }
    /**
     * The bold range is offset by mainString's length, which assumes the combined text starts with
     * mainString and then boldedString; e.g. "Due " + "RM 5" + "." bolds indexes 4 to 8.
     */
    public static SpannableString buildBoldSpan(String mainString, String boldedString, String postFix) {
        SpannableString spannableString = new SpannableString(HtmlHelper.concatThree(mainString, boldedString, postFix));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int start = mainString.length();
        int end = start + boldedString.length();
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static TextView getIAgreeText() {
        return iAgreeText;
    }

    public static InboxCategory createInboxCategory(int typeId, String type, int count) {
        return new InboxCategory.Builder().setTypeId(typeId).setType(type).setUnread(count).build();
    }

    @SuppressLint("DefaultLocale")
    public static String formatAmount(double amount) {
        return new DecimalFormat("###,###,##0.00").format(amount);
    }

    /**
     * Returns a format pattern, not a formatted value: 3.0 gives "%.0f" and 3.25 gives "%.2f".
     */
    public static String getDecimalPattern(float amount) {
        return amount % 1 == 0 ? "%.0f" : "%.2f";
    }

    /**
     * amount must parse as a double or NumberFormatException is thrown; "1500" gives "RM
     * 1,500.00".
     */
    public static String formatRinggitAmount(String amount) {
        StringBuilder rm = HtmlHelper.builderOf("RM ");
        rm.append(formatAmount(Double.parseDouble(amount)));
        return rm.toString();
    }

    /**
     * Normalises a number in five regex passes. It keeps digits and plus signs, prefixes
     * countryCode to numbers starting 1-9, drops plus signs inside the number, strips a leading
     * "00" or "+", and swaps a leading 0 for countryCode. With countryCode "60", "012-345 6789"
     * becomes "60123456789" and then "+60123456789", while "+60 12 345" loses its plus and ends as
     * "+6012345".
     */
    public static String formatPhoneNumber(String phone, String countryCode) {
        phone = phone.replaceAll("[^0-9\\+]", "");
        // The pattern needs at least two characters, so a lone digit is left without the prefix.
        phone = phone.replaceAll("(^[1-9].+)", countryCode + "$1");
        phone = phone.replaceAll("(.)(\\++)(.)", "$1$3");
        phone = phone.replaceAll("(^0{2}|^\\+)(.+)", "$2");
        phone = phone.replaceAll("^0([1-9])", countryCode + "$1");
        if (!phone.contains("+")) {
            phone = HtmlHelper.concatTwo("+", phone);
        }
        return phone;
    }

    /**
     * Round-trips the instant through a minute-precision string, so seconds and milliseconds are
     * dropped: 10:15:42 comes back as 10:15:00 in the device time zone. If parsing fails, the
     * current time is returned instead.
     */
    public static Date dateFromSeconds(long seconds) {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy, HH:mm", Locale.US);
        sdf.setTimeZone(timeZone);
        String date = sdf.format(new Date(seconds * 1000));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            Logger.logWarning("", e.getMessage());
        }
        return new Date();
    }

    /**
     * Builds the fixed category list in add order with unread counts of zero, giving 8 entries
     * when payment is enabled and 7 otherwise.
     */
    public static List<InboxCategory> createInboxCategories(Context context, RequestManager preferences) {
        List<InboxCategory> categories = new ArrayList<>();
        categories.add(createInboxCategory(4, context.getString(R.string.label_disruption), 0));
        categories.add(createInboxCategory(3, context.getString(R.string.label_announcement), 0));
        if (preferences.isPaymentEnabled()) {
            categories.add(createInboxCategory(5, context.getString(R.string.label_payment), 0));
        }
        categories.add(createInboxCategory(6, context.getString(R.string.label_complaint), 0));
        categories.add(createInboxCategory(7, context.getString(R.string.label_enquiry), 0));
        categories.add(createInboxCategory(9, context.getString(R.string.label_public_water_tap), 0));
        categories.add(createInboxCategory(10, context.getString(R.string.label_reconnection), 0));

        categories.add(createInboxCategory(11, context.getString(R.string.label_enquiry), 0));
        return categories;
    }

    /**
     * Output is grouped by category order and keeps inboxList order within each category. Items
     * whose type id matches no category are left out, and a type id listed twice among the
     * categories adds its items twice.
     */
    public static List<Inbox> filterUnreadInbox(List<InboxCategory> inboxCategoryList, List<Inbox> inboxList) {
        List<Inbox> unreadInboxList = new ArrayList<>();
        for (InboxCategory category : inboxCategoryList) {
            for (Inbox inbox : inboxList) {
                if (inbox.getTypeId() == category.getTypeId() && !inbox.isRead()) {
                    unreadInboxList.add(inbox);
                }
            }
        }
        return unreadInboxList;
    }

    /**
     * Opens a Google Maps search for the coordinates, limited to the Maps app package.
     */
    public static void openMaps(Activity activity, String latitude, String longitude) {
        Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);
    }

    /**
     * Replaces the primary clip with the text under the label "Copied".
     */
    public static void copyToClipboard(Context context, String text, boolean showToast) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied", text);
        clipboard.setPrimaryClip(clip);
        if (showToast) {
            Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds three kinds of match independently and spans each with BoldLinkSpan, passing 0 for "#"
     * runs, 1 for "@" names and 2 for web URLs. Matches may overlap, since each pattern scans the
     * whole text. LinkMovementMethod routes taps on the text to its clickable spans.
     */
    public static void linkify(String text, TextView textView) {
        Pattern urlMatcher = Patterns.WEB_URL;
        Pattern hashTagMatcher = Pattern.compile("(@[A-Za-z0-9_-]+)");
        // Matches "#" followed by either a run of word characters or a run of non-word characters,
        // e.g. "#news" or "#!!".
        Pattern channelMatcher = Pattern.compile("#(\\w+|\\W+)");

        Matcher hashMatch = channelMatcher.matcher(text);
        Matcher mentionMatch = hashTagMatcher.matcher(text);
        Matcher urlMatch = urlMatcher.matcher(text);

        SpannableString string = new SpannableString(text);
        while (hashMatch.find()) {
            string.setSpan(new BoldLinkSpan(hashMatch.group(), 0), hashMatch.start(), hashMatch.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mentionMatch.find()) {
            string.setSpan(new BoldLinkSpan(mentionMatch.group(), 1), mentionMatch.start(), mentionMatch.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (urlMatch.find()) {
            string.setSpan(new BoldLinkSpan(urlMatch.group(), 2), urlMatch.start(), urlMatch.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(string);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Collects region ids in list order; an empty list gives an empty array.
     */
    public static Integer[] getRegionIds(List<Region> activeRegions) {

        List<Integer> regions = new ArrayList<>();
        for (Region region : activeRegions) {
            regions.add(region.getId());
        }
        return regions.toArray(new Integer[regions.size()]);
    }

    public static TextView getCancelText() {
        return cancelText;
    }

    /**
     * Locale.US fixes the decimal point, e.g. 3.14159 gives "3.14" whatever the device locale.
     */
    public static String formatTwoDecimals(double number) {
        return String.format(Locale.US, "%.2f", number);
    }

    public static String getBillTopic(String account) {
        return HtmlHelper.concatTwo("bill-", account);
    }

    /**
     * Launches Waze for the coordinates; if no activity handles that intent, the store page for
     * the Waze package opens instead.
     */
    public static void openWaze(Activity activity, String latitude, String longitude) {
        Uri gmmIntentUri;
        try {
            gmmIntentUri = Uri.parse("https://waze.com/ul?q=" + latitude + ", " + longitude + "&navigate=yes&zoom=17");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.waze");
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            activity.startActivity(intent);
        }
    }

    public static CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * The topic name is the account plus "-android", e.g. "123-android"; unsubscribeAndroidTopic
     * builds the same name, so the two calls pair up.
     */
    public static void subscribeAndroidTopic(String account) {
        FirebaseMessaging.getInstance().subscribeToTopic(account + "-android");
    }

    public static FrameLayout getCloseFrame() {
        return closeFrame;
    }

    public static void unsubscribeAndroidTopic(String account) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(account + "-android");
    }

    public static EditText getCodeEditText() {
        return codeEditText;
    }

    public static TextView getConfirmationText() {
        return confirmationText;
    }

    public static TextView getCountDownText() {
        return countDownText;
    }

    public static CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    /**
     * Null until showEBillDialog first runs.
     */
    public static Dialog getDialog() {
        return dialog;
    }

    public static EditText getEmailEditText() {
        return emailEditText;
    }

    public static LinearLayout getAgreeFrame() {
        return agreeFrame;
    }

    public static LinearLayout getEmailFrame() {
        return emailFrame;
    }

    public static LinearLayout getFrameOne() {
        return frameOne;
    }

    public static LinearLayout getFrameThree() {
        return frameThree;
    }

    public static LinearLayout getTimerLayout() {
        return timerLayout;
    }

    public static LinearLayout getFrameTwo() {
        return frameTwo;
    }

    public static LinearLayout getWhatsAppFrame() {
        return whatsAppFrame;
    }

    public static EditText getPhoneEditText() {
        return phoneEditText;
    }

    public static TextView getProceedText() {
        return proceedText;
    }

    public static TextView getResendCodeView() {
        return resendCodeView;
    }

    public static TextView getVerificationDescriptionText() {
        return verificationDescriptionText;
    }
    public static TextView getEmailText() {
        return emailText;
    }
}
