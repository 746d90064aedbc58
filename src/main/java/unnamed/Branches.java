/*
 * Ends a switch over enum constants when a value matches none of its cases.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Branches {
    private Branches() {
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
