/*
 * Fails a call given the wrong number of params, with the count put into the format.
 */
package unnamed;

public final class ArityErrors {
    private ArityErrors() {
    }

    public static void fail(String format, int count) {
        throw new IllegalArgumentException(String.format(format, count));
    }
}
