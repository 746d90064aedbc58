/*
 * Checks a start and end index against a size.
 */
package unnamed;

public final class Bounds {
    private Bounds() {
    }

    public static void check(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + end);
        }
    }
}
