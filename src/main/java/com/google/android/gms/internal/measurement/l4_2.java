package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Small app helpers under the short names the app calls them by (play-services has no class of
 * this name; only the package is shared).
 */
public final class l4_2 {

    private l4_2() {
    }

    /** [text] with its first letter in upper case ("samsung" -> "Samsung"). */
    public static String c(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char first = text.charAt(0);
        if (Character.isUpperCase(first)) {
            return text;
        }
        return Character.toUpperCase(first) + text.substring(1);
    }

    /** The drawable resource [id], as the generated bindings use it. */
    public static Drawable l(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /** Whether [imei] is a valid IMEI: 15 digits whose last is the Luhn check digit. */
    public static boolean w(String imei) {
        if (imei == null || imei.length() != 15) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char ch = imei.charAt(i);
            if (ch < '0' || ch > '9') {
                return false;
            }
            int digit = ch - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
