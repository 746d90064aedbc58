/*
 * Runs one of many behaviours from a single Function1.invoke, chosen by functionId, which is set
 * at construction and never changed. Ids 2 to 18 work on SealedData and EncryptionKey values from
 * the Expo crypto AES module: AES-GCM decryption, copying fixed byte ranges out of sealed data,
 * building sealed data and keys, and exporting key bytes raw, as hex or as Base64. Ids from 19 on,
 * and any id without its own case, check the size of a List of functions and wrap them in
 * PairFunction, SingleFunction or ListFunction with a fixed variant index. Multi-argument ids take
 * an Object[] whose slot order is fixed per id, and every throwable leaves through
 * rethrowUnchecked.
 */
package unnamed;

import android.util.Base64;

import expo.modules.crypto.aes.enums.DataFormat;
import expo.modules.crypto.aes.enums.KeyEncoding;
import expo.modules.crypto.aes.enums.KeySize;
import expo.modules.crypto.aes.objects.EncryptionKey;
import expo.modules.crypto.aes.objects.SealedData;
import expo.modules.crypto.aes.records.CiphertextOptions;
import expo.modules.crypto.aes.records.DecryptOptions;
import expo.modules.crypto.aes.records.SealedDataConfig;
import expo.modules.kotlin.types.Either;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class CryptoFunction implements Function1 {
    /**
     * Shared instance, so it always runs branch 0.
     */
    public static final CryptoFunction INSTANCE = new CryptoFunction(0);
    /**
     * Picks the switch branch in invoke; any value without its own case, negative ones included,
     * goes to the default list branch.
     */
    public final int functionId;

    public CryptoFunction(int functionId) {
        this.functionId = functionId;
    }

    /**
     * The owner argument is not stored; only the id affects behaviour.
     */
    public CryptoFunction(Object owner, int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so checked exceptions from the cipher or casts reach
        // the caller through rethrowUnchecked without being declared.
        try {
            switch (this.functionId) {
                case 0: {
                    // The cast runs first, so an argument of another type ends in
                    // ClassCastException rather than EvaluationException.
                    VariableReference variable = (VariableReference) obj;
                    throw new EvaluationException("Variable evaluation not implemented");
                }
                case 1: {
                    IgnoredArgument ignored = (IgnoredArgument) obj;
                    return null;
                }
                case 2: {
                    // Slots are data, key, then options, which may be null.
                    Object[] args = (Object[]) obj;
                    DecryptOptions decryptOptions = (DecryptOptions) args[2];
                    EncryptionKey encryptionKey = (EncryptionKey) args[1];
                    SealedData sealedData = (SealedData) args[0];
                    SecretKey secretKey = encryptionKey.d;
                    try {
                        // GCM with NoPadding: the cipher checks the authentication tag itself, and
                        // no padding is removed from the output.
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        int tagLength = sealedData.c.getTagLength();
                        // The IV is the first getIvLength() bytes of d; it is copied into its own
                        // array because GCMParameterSpec takes a byte[].
                        ByteBuffer ivBuffer = ByteBuffer.wrap(sealedData.d, 0, sealedData.c.getIvLength());
                        byte[] iv = new byte[ivBuffer.remaining()];
                        ivBuffer.get(iv);
                        // GCMParameterSpec wants the tag length in bits, so a 16-byte tag becomes
                        // 128.
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(tagLength * 8, iv));
                        // Additional authenticated data has to be fed after init and before
                        // doFinal; with no options or no additional data none is added, and data
                        // that differs from what was used at encryption makes doFinal fail the tag
                        // check.
                        if (decryptOptions != null) {
                            Either additionalData = decryptOptions.getAdditionalData();
                            if (additionalData != null) {
                                cipher.updateAAD(BinaryInput.toBytes(additionalData));
                            }
                        }
                        ByteBuffer ciphertext = sealedData.F();
                        // getOutputSize gives an upper bound, so the buffer may be larger than
                        // what doFinal writes; the copy below trims it to the written count.
                        int outputSize = cipher.getOutputSize(ciphertext.remaining());
                        byte[] plaintext = new byte[outputSize];
                        int written = cipher.doFinal(ciphertext, ByteBuffer.wrap(plaintext));
                        if (written != outputSize) {
                            plaintext = Arrays.copyOf(plaintext, written);
                        }
                        // With no options the formatter gets a null format.
                        return OutputFormatter.format(plaintext, decryptOptions != null ? decryptOptions.getOutput() : null);
                    } catch (Throwable th) {
                        // Any failure in this block, tag mismatch included, becomes a
                        // CryptoException whose message starts with the fixed prefix and keeps the
                        // original as its cause.
                        String message = "AES decryption failed: " + th.getMessage();
                        throw new CryptoException(message, th);
                    }
                }
                case 3: {
                    // Slots are sealed data, then options, which may be null.
                    Object[] args = (Object[]) obj;
                    CiphertextOptions ciphertextOptions = (CiphertextOptions) args[1];
                    SealedData sealedData = (SealedData) args[0];
                    if (ciphertextOptions == null) {
                        // With no options given, a default record with includeTag false is used.
                        ciphertextOptions = new CiphertextOptions();
                    }
                    boolean includeTag = ciphertextOptions.getIncludeTag();
                    DataFormat format = ciphertextOptions.getOutput();
                    ByteBuffer buffer;
                    // With the tag, the buffer from F() is used as is; otherwise the bytes between
                    // the IV and the tag are taken, e.g. d of 60 bytes, IV 12 and tag 16 gives
                    // offset 12 and length 32.
                    if (includeTag) {
                        buffer = sealedData.F();
                    } else {
                        SealedDataConfig config = sealedData.c;
                        buffer = ByteBuffer.wrap(sealedData.d, config.getIvLength(),
                                sealedData.d.length - config.getIvLength() - config.getTagLength());
                    }
                    // Only the bytes between position and limit are copied, which is the chosen
                    // range and not the whole d.
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    return OutputFormatter.format(bytes, format);
                }
                case 4: {
                    Object[] args = (Object[]) obj;
                    DataFormat dataFormat = (DataFormat) args[1];
                    SealedData sealedData = (SealedData) args[0];
                    // Copies the first getIvLength() bytes of d, e.g. 12 bytes from offset 0.
                    ByteBuffer buffer = ByteBuffer.wrap(sealedData.d, 0, sealedData.c.getIvLength());
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    return OutputFormatter.format(bytes, dataFormat);
                }
                case 5: {
                    Object[] args = (Object[]) obj;
                    DataFormat dataFormat = (DataFormat) args[1];
                    SealedData sealedData = (SealedData) args[0];
                    // Copies the last getTagLength() bytes of d, e.g. d of 60 bytes with a 16-byte
                    // tag starts at offset 44.
                    ByteBuffer buffer = ByteBuffer.wrap(sealedData.d, sealedData.d.length - sealedData.c.getTagLength(), sealedData.c.getTagLength());
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    return OutputFormatter.format(bytes, dataFormat);
                }
                case 6: {
                    Object[] args = (Object[]) obj;
                    DataFormat dataFormat = (DataFormat) args[1];
                    // array() hands back the backing array of the wrap, so the whole d, not a
                    // copy, goes to the formatter.
                    byte[] array = ByteBuffer.wrap(((SealedData) args[0]).d).array();
                    return OutputFormatter.format(array, dataFormat);
                }
                case 7: {
                    Object[] args = (Object[]) obj;
                    // Direct construction always fails; sealed data comes from branches 11 and 12.
                    throw new ConstructionException("SealedData constructor cannot be used directly", null);
                }
                case 8: {
                    Object[] args = (Object[]) obj;
                    // Returns the full length of d, IV and tag included.
                    return ((SealedData) args[0]).d.length;
                }
                case 9: {
                    Object[] args = (Object[]) obj;
                    return ((SealedData) args[0]).c.getIvLength();
                }
                case 10: {
                    Object[] args = (Object[]) obj;
                    return ((SealedData) args[0]).c.getTagLength();
                }
                case 11: {
                    Object[] args = (Object[]) obj;
                    // Slots are IV, ciphertext, and a third Either that may be null.
                    Object ivArg = args[0];
                    Object ciphertextArg = args[1];
                    Either either = (Either) args[2];
                    Either ciphertextEither = (Either) ciphertextArg;
                    byte[] iv = BinaryInput.toBytes((Either) ivArg);
                    byte[] ciphertext = BinaryInput.toBytes(ciphertextEither);
                    if (either != null) {
                        // A number in the third argument is taken as the tag length, and the
                        // ciphertext must already hold the tag; this test runs before the
                        // byte-array test.
                        if (either.b(1)) {
                            int tagLength = ((Number) either.a(1)).intValue();
                            return new SealedData(tagLength, iv, ciphertext);
                        }
                    }
                    if (either != null) {
                        if (either.b(0)) {
                            byte[] tag = (byte[]) either.a(0);
                            // A separate tag is appended to the ciphertext, and its own length
                            // becomes the tag length, e.g. 32 ciphertext bytes and a 16-byte tag
                            // give 48 bytes with tag length 16.
                            byte[] combined = ArraysKt.plus(ciphertext, tag);
                            return new SealedData(tag.length, iv, combined);
                        }
                    }
                    // With no third argument, or one that is neither form, a 16-byte tag is
                    // assumed inside the ciphertext.
                    return new SealedData(16, iv, ciphertext);
                }
                case 12: {
                    Object[] args = (Object[]) obj;
                    SealedDataConfig sealedDataConfig = (SealedDataConfig) args[1];
                    if (sealedDataConfig == null) {
                        // With no config given, a default-built SealedDataConfig is used.
                        sealedDataConfig = new SealedDataConfig();
                    }
                    return new SealedData(sealedDataConfig, BinaryInput.toBytes((Either) args[0]));
                }
                case 13: {
                    Object[] args = (Object[]) obj;
                    // Returns the bytes from getEncoded() on the key's SecretKey with no encoding
                    // applied.
                    return ((EncryptionKey) args[0]).d.getEncoded();
                }
                case 14: {
                    Object[] args = (Object[]) obj;
                    KeyEncoding keyEncoding = (KeyEncoding) args[1];
                    byte[] encoded = ((EncryptionKey) args[0]).d.getEncoded();
                    Object result = null;
                    switch (keyEncoding) {
                        case HEX:
                            // Each byte goes through ElementFormatter(13), and the parts are
                            // joined with an empty separator.
                            result = ArraysKt.joinToString(encoded, "", "", "", -1, "...", new ElementFormatter(13));
                            break;
                        case BASE64:
                            // NO_WRAP keeps line breaks out of the string.
                            result = Base64.encodeToString(encoded, Base64.NO_WRAP);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return result;
                }
                case 15: {
                    Object[] args = (Object[]) obj;
                    throw new ConstructionException("EncryptionKey constructor cannot be used directly", null);
                }
                case 16: {
                    Object[] args = (Object[]) obj;
                    return ((EncryptionKey) args[0]).c;
                }
                case 17: {
                    Object[] args = (Object[]) obj;
                    KeySize keySize = (KeySize) args[0];
                    if (keySize == null) {
                        keySize = KeySize.AES256;
                    }
                    return new EncryptionKey(keySize);
                }
                case 18: {
                    Object[] args = (Object[]) obj;
                    KeyEncoding keyEncoding = (KeyEncoding) args[1];
                    // Slots are the key as bytes or a string, then an encoding that may be null.
                    Either either = (Either) args[0];
                    byte[] keyBytes;
                    // Byte input is used as is and the encoding is ignored.
                    if (either.b(0)) {
                        keyBytes = (byte[]) either.a(0);
                    } else {
                        String str = (String) either.a(1);
                        // A string cannot be decoded without knowing its encoding, so a null
                        // encoding fails here.
                        if (keyEncoding == null) {
                            throw new CryptoException("'encoding' argument must be provided for string input");
                        }
                        switch (keyEncoding) {
                            case BASE64:
                                keyBytes = Base64.decode(str, Base64.NO_WRAP);
                                break;
                            case HEX: {
                                // Locale.ROOT keeps the lowercasing the same on every device
                                // locale, so hex letters map the same way everywhere.
                                String lowerCase = str.toLowerCase(Locale.ROOT);
                                // substringAfter is given "0x" and the lowercased string as its
                                // fallback third argument.
                                String hex = StringsKt.substringAfter(lowerCase, "0x", lowerCase);
                                HexStyle style = HexStyle.DEFAULT;
                                int length = hex.length();
                                // An empty hex string gives a zero-length key byte array.
                                if (length == 0) {
                                    keyBytes = new byte[0];
                                } else {
                                    ByteStyle byteStyle = style.bytes;
                                    parsed: {
                                        // Fast paths for input without line or group separators
                                        if (byteStyle.noSeparators) {
                                            // Even lengths are parsed two characters per byte,
                                            // e.g. "0a1b" gives two bytes; an odd length leaves
                                            // keyBytes null and falls to the general path, which
                                            // reports the error.
                                            if (byteStyle.simplePairs) {
                                                if ((length & 1) == 0) {
                                                    int byteCount = length >> 1;
                                                    keyBytes = new byte[byteCount];
                                                    int index = 0;
                                                    for (int i = 0; i < byteCount; i++) {
                                                        keyBytes[i] = HexParsing.parseByte(index, hex);
                                                        index += 2;
                                                    }
                                                } else {
                                                    keyBytes = null;
                                                }
                                            } else {
                                                // Same even-length test done in long arithmetic; the
                                                // last byte is parsed after the loop.
                                                long longLength = length;
                                                int byteCount = (int) (longLength / 2L);
                                                if (byteCount * 2L == longLength) {
                                                    keyBytes = new byte[byteCount];
                                                    int last = byteCount - 1;
                                                    int index = 0;
                                                    for (int i = 0; i < last; i++) {
                                                        keyBytes[i] = HexParsing.parseByte(index, hex);
                                                        index += 2;
                                                    }
                                                    keyBytes[last] = HexParsing.parseByte(index, hex);
                                                } else {
                                                    keyBytes = null;
                                                }
                                            }
                                            if (keyBytes != null) {
                                                break parsed;
                                            }
                                        }
                                        // General path for styles with separators, or for input
                                        // the fast path rejected.
                                        boolean ignoreCase = byteStyle.ignoreCase;
                                        if (length <= 0) {
                                            throw new IllegalArgumentException("Failed requirement.");
                                        }
                                        long longLength = length;
                                        // The capacity is an upper bound built from line, group
                                        // and pair counts plus one for a leftover part; the step
                                        // after the loop trims any unused tail.
                                        long lineCount = HexParsing.quotient(longLength, 4294967294L, 1);
                                        long afterLines = longLength - 4294967295L * lineCount;
                                        long groupCount = HexParsing.quotient(afterLines, 4294967294L, 2);
                                        long afterGroups = afterLines - 4294967296L * groupCount;
                                        long pairCount = HexParsing.quotient(afterGroups, 2L, 0);
                                        int capacity = (int) (groupCount * 2147483647L + lineCount * 2147483647L + pairCount
                                                + (afterGroups - 2L * pairCount > 0L ? 1 : 0));
                                        keyBytes = new byte[capacity];
                                        int index = 0;
                                        int byteIndex = 0;
                                        int inLine = 0;
                                        int inGroup = 0;
                                        while (index < length) {
                                            // A full line is followed by a line break: "\r\n", a
                                            // lone "\r" or "\n" is skipped and both counters
                                            // restart; anything else throws NumberFormatException.
                                            if (inLine == Integer.MAX_VALUE) {
                                                if (hex.charAt(index) == '\r') {
                                                    int next = index + 1;
                                                    if (next < length && hex.charAt(next) == '\n') {
                                                        index += 2;
                                                    } else {
                                                        index = next;
                                                    }
                                                } else {
                                                    if (hex.charAt(index) != '\n') {
                                                        String message = "Expected a new line at index " + index + ", but was "
                                                                + hex.charAt(index);
                                                        throw new NumberFormatException(message);
                                                    }
                                                    index++;
                                                }
                                                inLine = 0;
                                                inGroup = 0;
                                            } else if (inGroup == Integer.MAX_VALUE) {
                                                // A full group is followed by a two-space separator,
                                                // compared per character under the style's
                                                // ignoreCase setting.
                                                for (int k = 0; k < 2; k++) {
                                                    if (!CharsKt.equals("  ".charAt(k), hex.charAt(index + k), ignoreCase)) {
                                                        int end = 2 + index;
                                                        String message = "Expected group separator \"  \" at index " + index
                                                                + ", but was "
                                                                + hex.substring(index, end <= length ? end : length);
                                                        throw new NumberFormatException(message);
                                                    }
                                                }
                                                index += 2;
                                                inGroup = 0;
                                            }
                                            inLine++;
                                            inGroup++;
                                            // Two digits have to remain; e.g. "0a1" parses "0a",
                                            // then at index 2 only "1" is left and this throws
                                            // with length 1.
                                            if (length - 2 < index) {
                                                String message = "Expected exactly 2 hexadecimal digits at index " + index
                                                        + ", but was \"" + hex.substring(index, length) + "\" of length "
                                                        + (length - index);
                                                throw new NumberFormatException(message);
                                            }
                                            keyBytes[byteIndex] = HexParsing.parseByte(index, hex);
                                            index += 2;
                                            byteIndex++;
                                        }
                                        // Trims the array when fewer bytes were written than the
                                        // bound allowed.
                                        if (byteIndex != capacity) {
                                            keyBytes = Arrays.copyOf(keyBytes, byteIndex);
                                        }
                                    }
                                }
                                break;
                            }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // requireNonNull makes sure no path hands a null array to EncryptionKey.
                    return new EncryptionKey(Objects.requireNonNull(keyBytes));
                }
                case 19: {
                    List list = (List) obj;
                    // Each factory branch checks the list size first; fail is expected to throw,
                    // and throw null ends the branch if it returns.
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    // Variant indexes 0 to 5 of PairFunction and 0 to 3 of SingleFunction each
                    // belong to a fixed branch.
                    return new PairFunction(first, second, 0);
                }
                case 20: {
                    List list = (List) obj;
                    if (list.size() != 1) {
                        ArityErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 function = (Function1) list.get(0);
                    return new SingleFunction(0, function);
                }
                case 21: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new PairFunction(first, second, 1);
                }
                case 22: {
                    List list = (List) obj;
                    if (list.size() != 1) {
                        ArityErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 function = (Function1) list.get(0);
                    return new SingleFunction(1, function);
                }
                case 23: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new PairFunction(first, second, 2);
                }
                case 24: {
                    List list = (List) obj;
                    if (list.size() != 1) {
                        ArityErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 function = (Function1) list.get(0);
                    return new SingleFunction(2, function);
                }
                case 25: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new PairFunction(first, second, 3);
                }
                case 26: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new PairFunction(first, second, 4);
                }
                case 27: {
                    List list = (List) obj;
                    if (list.size() != 1) {
                        ArityErrors.fail("Function should have exactly 1 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 function = (Function1) list.get(0);
                    return new SingleFunction(3, function);
                }
                case 28: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    Function1 first = (Function1) list.get(0);
                    Function1 second = (Function1) list.get(1);
                    return new PairFunction(first, second, 5);
                }
                default: {
                    List list = (List) obj;
                    if (list.size() != 2) {
                        ArityErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                        throw null;
                    }
                    // After the size check, the whole list, not its two elements, is passed on.
                    return new ListFunction(0, list);
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as the same object and type, so callers see the
            // real exception.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
