/*
 * Compares two characters, ignoring case when asked.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class Chars {
    private Chars() {
    }

    public static boolean equal(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
