/*
 * Stand-in for the Expo crypto module's EncryptionKey, which no registry serves as a Java class
 * with these members: an AES SecretKey (d) and its size (c).
 */
package expo.modules.crypto.aes.objects;

import expo.modules.crypto.aes.enums.KeySize;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionKey {
    public final KeySize c;
    public final SecretKey d;

    // Generates a random key of the given size.
    public EncryptionKey(KeySize size) throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(size.bits);
        this.c = size;
        this.d = generator.generateKey();
    }

    // Wraps given key bytes; a length that is no AES key size is refused.
    public EncryptionKey(byte[] bytes) {
        for (KeySize size : KeySize.values()) {
            if (size.bits == bytes.length * 8) {
                this.c = size;
                this.d = new SecretKeySpec(bytes, "AES");
                return;
            }
        }
        throw new IllegalArgumentException("Invalid AES key length: " + bytes.length + " bytes");
    }
}
