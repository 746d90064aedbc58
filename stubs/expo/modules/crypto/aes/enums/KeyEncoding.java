/*
 * Stand-in for the Expo crypto module's KeyEncoding, which no registry serves as a Java class: the
 * text form of exported and imported key bytes.
 */
package expo.modules.crypto.aes.enums;

public enum KeyEncoding {
    HEX,
    BASE64
}
