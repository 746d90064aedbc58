/*
 * Stand-in for the Expo crypto module's SealedDataConfig, which no registry serves as a Java
 * class: the IV and tag lengths in bytes, 12 and 16 by default.
 */
package expo.modules.crypto.aes.records;

public final class SealedDataConfig {
    private final int ivLength;
    private final int tagLength;

    public SealedDataConfig(int ivLength, int tagLength) {
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }

    public SealedDataConfig() {
        this(12, 16);
    }

    public int getIvLength() {
        return ivLength;
    }

    public int getTagLength() {
        return tagLength;
    }
}
