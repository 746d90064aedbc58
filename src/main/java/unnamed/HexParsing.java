/*
 * Hex parsing helpers: the value of each ASCII hex digit (-1 for other characters), parsing one
 * byte from two digits, and counting whole elements of a given size with separators between them.
 */
package unnamed;

import java.util.Arrays;

public final class HexParsing {
    private static final int[] digitTable = new int[128];

    static {
        Arrays.fill(digitTable, -1);
        for (int i = 0; i < 16; i++) {
            digitTable["0123456789abcdef".charAt(i)] = i;
            digitTable["0123456789ABCDEF".charAt(i)] = i;
        }
    }

    private HexParsing() {
    }

    // Parses the two digits at index, e.g. "0a" as 10; a non-digit throws NumberFormatException.
    public static byte parseByte(int index, String hex) {
        return (byte) ((digit(index, hex) << 4) | digit(index + 1, hex));
    }

    private static int digit(int index, String hex) {
        char c = hex.charAt(index);
        if (c >= digitTable.length || digitTable[c] < 0) {
            throw new NumberFormatException("Expected a hexadecimal digit at index " + index + ", but was " + c);
        }
        return digitTable[c];
    }

    // How many whole elements of elementChars fit in chars when separatorLength chars stand
    // between them; none when either count is not positive.
    public static long quotient(long chars, long elementChars, int separatorLength) {
        if (chars <= 0 || elementChars <= 0) {
            return 0;
        }
        return (chars + separatorLength) / (elementChars + separatorLength);
    }
}
