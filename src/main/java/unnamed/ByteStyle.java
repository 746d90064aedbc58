/*
 * The byte layout of a HexStyle: noSeparators when lines and groups are unbounded, simplePairs when
 * bytes are bare two-digit pairs, and ignoreCase for comparing separators.
 */
package unnamed;

public final class ByteStyle {
    public final boolean noSeparators;
    public final boolean simplePairs;
    public final boolean ignoreCase;

    public ByteStyle(boolean noSeparators, boolean simplePairs, boolean ignoreCase) {
        this.noSeparators = noSeparators;
        this.simplePairs = simplePairs;
        this.ignoreCase = ignoreCase;
    }
}
