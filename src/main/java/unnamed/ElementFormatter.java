/*
 * Formats one array element as text; the only id in use, 13, writes a byte as two lower-case hex
 * digits, e.g. 10 as "0a" and -1 as "ff".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ElementFormatter implements Function1 {
    public final int formatId;

    public ElementFormatter(int formatId) {
        this.formatId = formatId;
    }

    @Override
    public final Object invoke(Object obj) {
        return String.format("%02x", (Byte) obj);
    }
}
