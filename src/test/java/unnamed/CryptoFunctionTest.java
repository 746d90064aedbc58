/*
 * Drives CryptoFunction only through numeric ids, each test checking what the calls return or
 * throw. Every call builds a new CryptoFunction and passes all arguments as one Object array. The
 * AES tests seal a message with javax.crypto AES/GCM first, then hand the IV and sealed bytes to
 * the id-based calls wrapped in Either. The last test covers the ids that wrap Function1 params
 * and check how many there are.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import expo.modules.crypto.aes.enums.DataFormat;
import expo.modules.crypto.aes.enums.KeyEncoding;
import expo.modules.crypto.aes.enums.KeySize;
import expo.modules.crypto.aes.objects.EncryptionKey;
import expo.modules.crypto.aes.objects.SealedData;
import expo.modules.crypto.aes.records.CiphertextOptions;
import expo.modules.crypto.aes.records.DecryptOptions;
import expo.modules.crypto.aes.records.SealedDataConfig;
import expo.modules.kotlin.types.Either;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs Android framework classes such as android.util.Base64 on the JVM, which
 * BinaryInput and OutputFormatter call.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoFunctionTest {
    /**
     * "twelve bytes" is 12 ASCII bytes, the same as the default IV length asserted at 542.
     */
    private static final byte[] IV = "twelve bytes".getBytes();
    private static final byte[] AAD = "header".getBytes();
    /**
     * GCM ciphertext is as long as the plaintext, so these 14 bytes seal to 14 + 16 = 30 bytes.
     */
    private static final byte[] MESSAGE = "attack at dawn".getBytes();

    private static Object call(int id, Object... args) {
        return new CryptoFunction(id).invoke(args);
    }

    /**
     * An Integer value gets Integer as its second alternative, so a tag length given as a number
     * (530) can be told apart from tag bytes; any other non-array value is taken as a String.
     */
    private static Either either(Object value) {
        return new Either(value, byte[].class, value instanceof Integer ? Integer.class : String.class);
    }

    /**
     * doFinal returns the ciphertext followed by the 128-bit tag, which is 16 bytes.
     */
    private static byte[] seal(EncryptionKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key.d, new GCMParameterSpec(128, IV));
        cipher.updateAAD(AAD);
        return cipher.doFinal(MESSAGE);
    }

    @Test
    public void decryptsWithAdditionalDataAndRefusesWrongKey() throws Exception {
        EncryptionKey key = (EncryptionKey) call(17, KeySize.AES128);
        Object data = call(11, either(IV), either(seal(key)), null);
        assertArrayEquals(MESSAGE, (byte[]) call(2, data, key, new DecryptOptions(either(AAD), DataFormat.BYTES)));
        // The additional data is given as Base64 text here, and it must match the raw bytes used
        // when sealing for the tag check to pass.
        assertEquals(Base64.getEncoder().encodeToString(MESSAGE),
                call(2, data, key, new DecryptOptions(either(Base64.getEncoder().encodeToString(AAD)), DataFormat.BASE64)));
        CryptoException wrongKey = assertThrows(CryptoException.class,
                () -> call(2, data, call(17, KeySize.AES128), new DecryptOptions(either(AAD), null)));
        assertTrue(wrongKey.getMessage().startsWith("AES decryption failed: "));
        // With null options no additional data reaches decryption, and the failure must still come
        // out as CryptoException.
        assertThrows(CryptoException.class, () -> call(2, data, key, null));
    }

    @Test
    public void readsCiphertextIvTagAndWholeData() throws Exception {
        EncryptionKey key = (EncryptionKey) call(17, KeySize.AES128);
        byte[] sealed = seal(key);
        Object data = call(11, either(IV), either(sealed), null);
        // The first MESSAGE.length bytes are the ciphertext without its tag, because GCM keeps
        // plaintext length.
        byte[] ciphertext = Arrays.copyOf(sealed, MESSAGE.length);
        assertArrayEquals(sealed, (byte[]) call(3, data, new CiphertextOptions(true, null)));
        // Null options give the same result as includeTag false, so the tag is left off.
        assertArrayEquals(ciphertext, (byte[]) call(3, data, null));
        assertEquals(Base64.getEncoder().encodeToString(ciphertext), call(3, data, new CiphertextOptions(false, DataFormat.BASE64)));
        assertArrayEquals(IV, (byte[]) call(4, data, null));
        assertArrayEquals(Arrays.copyOfRange(sealed, MESSAGE.length, sealed.length), (byte[]) call(5, data, DataFormat.BYTES));
        // The combined array is the IV followed by the sealed bytes.
        assertArrayEquals(ArraysKt.plus(IV, sealed), (byte[]) call(6, data, null));
        // For the 14-byte message: 12 + 14 + 16 = 42.
        assertEquals(12 + MESSAGE.length + 16, call(8, data));
        assertEquals(12, call(9, data));
        assertEquals(16, call(10, data));
    }

    @Test
    public void buildsSealedDataFromPartsAndCombinedBytes() {
        byte[] body = new byte[20];
        byte[] tag = new byte[12];
        // An Integer third argument sets the tag length (8), and the body stays whole after the
        // IV: 12 + 20 = 32 bytes.
        SealedData withLength = (SealedData) call(11, either(IV), either(body), either(8));
        assertEquals(8, withLength.c.getTagLength());
        assertArrayEquals(ArraysKt.plus(IV, body), withLength.d);
        // Tag bytes given as the third argument are appended to the body, and their length, 12,
        // becomes the tag length.
        SealedData separate = (SealedData) call(11, either(IV), either(body), either(tag));
        assertEquals(12, separate.c.getTagLength());
        assertArrayEquals(ArraysKt.plus(IV, ArraysKt.plus(body, tag)), separate.d);
        // With no third argument the tag length defaults to 16.
        assertEquals(16, ((SealedData) call(11, either(IV), either(body), null)).c.getTagLength());

        // Id 12 keeps the combined bytes exactly as given and takes the IV and tag lengths from
        // the config.
        SealedData configured = (SealedData) call(12, either(Base64.getEncoder().encodeToString(body)), new SealedDataConfig(8, 4));
        assertArrayEquals(body, configured.d);
        assertEquals(8, configured.c.getIvLength());
        SealedData defaults = (SealedData) call(12, either(body), null);
        assertEquals(12, defaults.c.getIvLength());
        assertEquals(16, defaults.c.getTagLength());

        // Ids 7 and 15 must refuse construction with ConstructionException.
        assertThrows(ConstructionException.class, () -> call(7, body));
        assertThrows(ConstructionException.class, () -> call(15, body));
    }

    @Test
    public void generatesExportsAndImportsKeys() {
        // A null size gives an AES256 key.
        assertEquals(KeySize.AES256, call(16, call(17, (Object) null)));
        Object key = call(17, KeySize.AES192);
        byte[] raw = (byte[]) call(13, key);
        // 192 bits is 24 bytes, so the hex form is 48 lower-case digits.
        assertEquals(24, raw.length);
        String hex = (String) call(14, key, KeyEncoding.HEX);
        assertTrue(hex.matches("[0-9a-f]{48}"));
        assertArrayEquals(raw, (byte[]) call(13, call(18, either(hex), KeyEncoding.HEX)));
        // Hex import must accept a "0x" prefix and upper-case digits.
        assertArrayEquals(raw, (byte[]) call(13, call(18, either("0x" + hex.toUpperCase()), KeyEncoding.HEX)));
        assertArrayEquals(raw, (byte[]) call(13, call(18, either(call(14, key, KeyEncoding.BASE64)), KeyEncoding.BASE64)));
        // Byte input with a null encoding is imported as the raw key.
        assertArrayEquals(raw, (byte[]) call(13, call(18, either(raw), null)));

        // A hex string with no encoding given must fail with CryptoException.
        assertThrows(CryptoException.class, () -> call(18, either(hex), null));
        // One extra digit leaves 49 characters, and the expected message names the leftover of
        // length 1.
        NumberFormatException odd = assertThrows(NumberFormatException.class, () -> call(18, either(hex + "0"), KeyEncoding.HEX));
        assertTrue(odd.getMessage().contains("of length 1"));
        // Replacing every occurrence of the first digit with 'g' puts a non-hex character into the
        // text.
        assertThrows(NumberFormatException.class, () -> call(18, either(hex.replace(hex.charAt(0), 'g')), KeyEncoding.HEX));
    }

    @Test
    public void refusesVariablesAndIgnoresArguments() {
        // Id 0 refuses a VariableReference with EvaluationException, and id 1 returns null for an
        // IgnoredArgument.
        assertThrows(EvaluationException.class, () -> new CryptoFunction(0).invoke(new VariableReference()));
        assertThrows(ClassCastException.class, () -> CryptoFunction.INSTANCE.invoke("x"));
        assertNull(new CryptoFunction(1).invoke(new IgnoredArgument()));
    }

    @Test
    public void wrapsFunctionsAfterCheckingArity() {
        Function1 twice = x -> (Integer) x * 2;
        Function1 negate = x -> -(Integer) x;
        // Id 19 pairs the two results: 3 gives (6, -3). Id 27 applies its one param, and id 29
        // lists the results in param order.
        assertEquals(new Pair(6, -3), ((Function1) new CryptoFunction(19).invoke(List.of(twice, negate))).invoke(3));
        assertEquals(6, ((Function1) new CryptoFunction(27).invoke(List.of(twice))).invoke(3));
        assertEquals(List.of(6, -3), ((Function1) new CryptoFunction(29).invoke(List.of(twice, negate))).invoke(3));
        // Every id from 19 to 29 must reject three params with IllegalArgumentException, the type
        // ArityErrors throws.
        for (int id = 19; id <= 29; id++) {
            CryptoFunction function = new CryptoFunction(id);
            assertThrows(IllegalArgumentException.class, () -> function.invoke(List.of(twice, negate, twice)));
        }
    }
}
