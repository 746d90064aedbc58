/*
 * Stand-in for the Expo crypto module's SealedDataConfig, which no registry serves as a Java
 * class: the IV and tag lengths in bytes, 12 and 16 by default.
 */
package expo.modules.crypto.aes.records;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SealedDataConfig {
    private final int ivLength;
    private final int tagLength;

    public SealedDataConfig(int ivLength, int tagLength) {
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }

    // Kotlin's defaults form: bit 0 of mask takes the default IV length, bit 1 the default tag
    // length.
    public SealedDataConfig(int ivLength, int tagLength, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 12 : ivLength, (mask & 2) != 0 ? 16 : tagLength);
    }

    public int getIvLength() {
        return ivLength;
    }

    public int getTagLength() {
        return tagLength;
    }
}
