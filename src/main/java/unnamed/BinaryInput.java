/*
 * Reads binary input given as bytes (alternative 0) or as a Base64 string (alternative 1).
 */
package unnamed;

import android.util.Base64;

import expo.modules.kotlin.types.Either;

public final class BinaryInput {
    private BinaryInput() {
    }

    public static byte[] toBytes(Either input) {
        if (input.b(0)) {
            return (byte[]) input.a(0);
        }
        return Base64.decode((String) input.a(1), Base64.NO_WRAP);
    }
}
