package com.google.android.gms.internal.measurement;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.drarotix.dealer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's static binding adapters, which the shrinker merged into this class. The generated
 * bindings call them for the expressions of their layouts.
 */
public final class j5_2 {
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"
    };

    private j5_2() {
    }

    /** Registration flag: "Y" reads as registered, "N" as not registered, anything else as given. */
    public static void p(TextView view, String flag, Object unused) {
        if ("Y".equalsIgnoreCase(flag)) {
            view.setText(R.string.registered);
        } else if ("N".equalsIgnoreCase(flag)) {
            view.setText(R.string.not_registered);
        } else {
            view.setText(flag);
        }
    }

    /** A customer's photo. */
    public static void q(ImageView view, String url) {
        load(view, url);
    }

    /** A date, shown as day, month and year. */
    public static void s(TextView view, String date) {
        view.setText(format(date, "dd MMM yyyy"));
    }

    /** A moment, shown as date and time of day. */
    public static void t(TextView view, String dateTime) {
        view.setText(format(dateTime, "dd MMM yyyy, hh:mm a"));
    }

    /** An image from a URL. */
    public static void u(ImageView view, String url) {
        load(view, url);
    }

    /** A QR code image from a URL. */
    public static void v(ImageView view, String url) {
        load(view, url);
    }

    /** The dealer's profile photo. */
    public static void m(ImageView view, String url) {
        load(view, url);
    }

    private static void load(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.images_placeholder);
            return;
        }
        Glide.with(view.getContext()).load(url).placeholder(R.drawable.images_placeholder)
                .error(R.drawable.images_placeholder).into(view);
    }

    private static String format(String text, String outPattern) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
            in.setLenient(false);
            try {
                Date date = in.parse(text);
                if (date != null) {
                    return new SimpleDateFormat(outPattern, Locale.US).format(date);
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return text;
    }
}
