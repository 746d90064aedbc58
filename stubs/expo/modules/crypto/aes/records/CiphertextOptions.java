/*
 * Stand-in for the Expo crypto module's CiphertextOptions, which no registry serves as a Java
 * class: whether the tag is included, and the output format.
 */
package expo.modules.crypto.aes.records;

import expo.modules.crypto.aes.enums.DataFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CiphertextOptions {
    private final boolean includeTag;
    private final DataFormat format;

    public CiphertextOptions(boolean includeTag, DataFormat format) {
        this.includeTag = includeTag;
        this.format = format;
    }

    // Kotlin's defaults form: bit 0 of mask takes includeTag false, bit 1 the BYTES format.
    public CiphertextOptions(boolean includeTag, DataFormat format, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 && includeTag, (mask & 2) != 0 ? DataFormat.BYTES : format);
    }

    public boolean component1() {
        return includeTag;
    }

    public DataFormat component2() {
        return format;
    }
}
