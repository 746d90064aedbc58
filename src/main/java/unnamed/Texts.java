/*
 * Joins a string with another value's text, where a null value reads "null".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Texts {
    private Texts() {
    }

    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
