/*
 * Stand-in for the Expo crypto module's DataFormat, which no registry serves as a Java class: how
 * output bytes are handed back, as they are or as a Base64 string.
 */
package expo.modules.crypto.aes.enums;

public enum DataFormat {
    BYTES,
    BASE64
}
