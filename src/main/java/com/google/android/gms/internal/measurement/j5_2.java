package com.google.android.gms.internal.measurement;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.util.AppUtils;

/**
 * The app's binding adapters, which the generated bindings call under these short names
 * (play-services has no class of this name; only the package is shared).
 */
public final class j5_2 {

    private j5_2() {
    }

    /** Loads the dealer's profile photo from [url]. */
    public static void m(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Shows [text], or [fallback] when there is no text. */
    public static void p(TextView view, String text, String fallback) {
        view.setText(text == null || text.isEmpty() ? fallback : text);
    }

    /** Loads a customer's photo from [url]. */
    public static void q(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Shows a server date as the app shows dates. */
    public static void s(TextView view, String date) {
        view.setText(date == null ? null : AppUtils.formatDate(date));
    }

    /** Shows a server date-time as the app shows them. */
    public static void t(TextView view, String dateTime) {
        view.setText(dateTime == null ? null : AppUtils.formatDateTime(dateTime));
    }

    /** Loads the image at [url] into [view]. */
    public static void u(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Loads a QR code image from [url]. */
    public static void v(ImageView view, String url) {
        loadImage(view, url);
    }

    private static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
