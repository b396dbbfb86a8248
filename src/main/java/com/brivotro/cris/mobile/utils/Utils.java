/*
 * Stateless static helpers for random strings, downscaled image decoding from a content Uri,
 * timestamps, hiding the soft keyboard and email checks. decodeSampledBitmap opens the Uri twice:
 * once to read only the image size and once to decode at the chosen sample size. Each stream is
 * closed through closeQuietly.
 */
package com.brivotro.cris.mobile.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Utils {

    /**
     * Each character is drawn from 62 letters and digits; a length of 0 gives an empty string.
     */
    public static String generateRandomString(int length) {
        StringBuilder randomString = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = new Random().nextInt(62);
            randomString.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".charAt(number));
        }
        return randomString.toString();
    }

    public static Bitmap decodeSampledBitmap(Activity activity, Uri selectedImage) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = activity.getContentResolver().openInputStream(selectedImage);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }

        // Halves the size while both halves stay at least 100: 1000 by 800 steps to 500x400, then
        // 250x200, then 125x100, giving scale 8. If the bounds decode fails, the dimensions are
        // -1, so the loop stops at scale 1.
        final int REQUIRED_SIZE = 100;
        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        int scale = 1;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = scale;
        // A second stream is opened because the bounds pass already consumed the first.
        InputStream imageStream = activity.getContentResolver().openInputStream(selectedImage);
        try {
            return BitmapFactory.decodeStream(imageStream, null, scaledOptions);
        } finally {
            closeQuietly(imageStream);
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Seconds since the epoch, as a decimal string.
     */
    public static String currentTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached View stands in, and its window token is null.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public static boolean isValidEmail(CharSequence target) {
        // Null input returns false instead of throwing.
        return !(target == null) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    public static void hideKeyboardIfFocused(Activity activity) {
        final View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
   }

}
