/*
 * Stand-in for the Expo crypto module's SealedData, which no registry serves as a Java class with
 * these members: AES-GCM output as one array d (IV, then ciphertext, then tag) and its layout c.
 */
package expo.modules.crypto.aes.objects;

import expo.modules.crypto.aes.records.SealedDataConfig;

import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

public final class SealedData {
    public final SealedDataConfig c;
    public final byte[] d;

    // The ciphertext must already end with a tag of tagLength bytes.
    public SealedData(int tagLength, byte[] iv, byte[] ciphertextWithTag) {
        this(new SealedDataConfig(iv.length, tagLength), ArraysKt.plus(iv, ciphertextWithTag));
    }

    public SealedData(SealedDataConfig config, byte[] combined) {
        this.c = config;
        this.d = combined;
    }

    // The bytes after the IV: ciphertext and tag.
    public ByteBuffer F() {
        return ByteBuffer.wrap(d, c.getIvLength(), d.length - c.getIvLength());
    }
}
