/*
 * Starts a message of a text, a number and another text, for more to be appended.
 */
package unnamed;

public final class Messages {
    private Messages() {
    }

    public static StringBuilder builder(String before, int number, String after) {
        return new StringBuilder(before).append(number).append(after);
    }
}
