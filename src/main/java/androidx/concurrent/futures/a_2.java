package androidx.concurrent.futures;

import android.content.Context;

import java.util.Map;

/**
 * The app's outlined helpers that the shrinker moved into this class: the string concatenations
 * and map fills several generated classes share.
 */
public final class a_2 {
    private a_2() {
    }

    /** prefix followed by the value, as {@code prefix + value}. */
    public static String l(Object value, String prefix) {
        return prefix + value;
    }

    /** Puts two tag-to-id pairs into the map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void v(int firstId, Map map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }

    /**
     * The string resource resId, after the checks Kotlin made on the value it follows: that value
     * and the looked-up string may not be null.
     */
    public static String o(Object checked, String checkedExpression, Context context, int resId, String expression) {
        if (checked == null) {
            throw new NullPointerException(checkedExpression + " must not be null");
        }
        String text = context.getString(resId);
        if (text == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return text;
    }
}
