/*
 * Hands output bytes back in the asked format: the bytes themselves when the format is null or
 * BYTES, a Base64 string with no line breaks when it is BASE64.
 */
package unnamed;

import android.util.Base64;

import expo.modules.crypto.aes.enums.DataFormat;

public final class OutputFormatter {
    private OutputFormatter() {
    }

    public static Object format(byte[] bytes, DataFormat format) {
        if (format == DataFormat.BASE64) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return bytes;
    }
}
