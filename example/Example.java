/*
 * Example caller: generates an AES key, exports and imports it, seals a message with javax.crypto
 * AES/GCM, reads the sealed data's parts and decrypts it, all through CryptoFunction ids.
 */
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import expo.modules.crypto.aes.enums.DataFormat;
import expo.modules.crypto.aes.enums.KeyEncoding;
import expo.modules.crypto.aes.objects.EncryptionKey;
import expo.modules.crypto.aes.records.CiphertextOptions;
import expo.modules.crypto.aes.records.DecryptOptions;
import expo.modules.kotlin.types.Either;
import unnamed.CryptoFunction;

public final class Example {
    /**
     * Each step builds a new CryptoFunction for its numeric id, and the varargs array becomes the
     * function's single argument.
     */
    private static Object call(int id, Object... args) {
        return new CryptoFunction(id).invoke(args);
    }

    /**
     * Puts the bytes in alternative 0 of a bytes-or-string Either, which BinaryInput returns as
     * they are instead of decoding Base64 text.
     */
    private static Either bytes(byte[] value) {
        return new Either(value, byte[].class, String.class);
    }

    public static void main(String[] args) throws Exception {
        // The cast passes null as one argument instead of a null varargs array; the tests expect
        // id 17 with null to give an AES256 key.
        Object generated = call(17, (Object) null);
        System.out.println("key size: " + call(16, generated));
        String hex = (String) call(14, generated, KeyEncoding.HEX);
        System.out.println("key hex: " + hex);
        System.out.println("key base64: " + call(14, generated, KeyEncoding.BASE64));
        // Imports the key from its hex text; comparing the result with id 13's raw bytes checks
        // the round trip.
        EncryptionKey key = (EncryptionKey) call(18, new Either(hex, byte[].class, String.class), KeyEncoding.HEX);
        System.out.println("imported key matches: " + Arrays.equals(key.d.getEncoded(), (byte[]) call(13, generated)));

        // The 128-bit tag set below is 16 bytes, the length id 11 assumes when its third argument
        // is null.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] additionalData = "header".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key.d, new GCMParameterSpec(128, iv));
        cipher.updateAAD(additionalData);
        // doFinal returns the ciphertext followed by the tag, in the form id 11 takes as its
        // second argument.
        byte[] sealed = cipher.doFinal("Hello, AES-GCM".getBytes(StandardCharsets.UTF_8));

        // The null third argument leaves the tag at the end of the sealed bytes.
        Object data = call(11, bytes(iv), bytes(sealed), null);
        System.out.println("ciphertext: " + call(3, data, new CiphertextOptions(false, DataFormat.BASE64)));
        System.out.println("iv: " + call(4, data, DataFormat.BASE64));
        System.out.println("tag: " + call(5, data, DataFormat.BASE64));
        System.out.println("sizes: " + call(8, data) + " combined, " + call(9, data) + " iv, " + call(10, data) + " tag");
        // BYTES output makes the byte[] cast hold; the last call asks for BASE64 and gets a
        // String, both using the same header the data was sealed with.
        byte[] plaintext = (byte[]) call(2, data, key, new DecryptOptions(bytes(additionalData), DataFormat.BYTES));
        System.out.println("decrypted: " + new String(plaintext, StandardCharsets.UTF_8));
        System.out.println("decrypted base64: " + call(2, data, key, new DecryptOptions(bytes(additionalData), DataFormat.BASE64)));
    }
}
