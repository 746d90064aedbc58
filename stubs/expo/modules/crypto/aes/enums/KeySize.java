/*
 * Stand-in for the Expo crypto module's KeySize, which no registry serves as a Java class: the AES
 * key sizes, each with its length in bits.
 */
package expo.modules.crypto.aes.enums;

public enum KeySize {
    AES128(128),
    AES192(192),
    AES256(256);

    public final int bits;

    KeySize(int bits) {
        this.bits = bits;
    }
}
