/*
 * How hex text of bytes is laid out; DEFAULT has no line, group or byte separators, no prefix or
 * suffix, and compares separators ignoring case.
 */
package unnamed;

public final class HexStyle {
    public static final HexStyle DEFAULT = new HexStyle(new ByteStyle(true, true, true));

    public final ByteStyle bytes;

    public HexStyle(ByteStyle bytes) {
        this.bytes = bytes;
    }
}
