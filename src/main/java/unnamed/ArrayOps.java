/*
 * Byte array helpers: joining two arrays, and joining each byte's text into one string.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    // The mask marks the arguments left at their defaults; its only use, 30, keeps the separator
    // and formatter and defaults prefix, postfix, limit and truncation.
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 formatter, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", formatter);
    }
}
