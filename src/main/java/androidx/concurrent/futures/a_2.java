package androidx.concurrent.futures;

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
}
