/*
 * Stand-in for the Expo crypto module's DecryptOptions, which no registry serves as a Java class:
 * additional authenticated data (bytes or a Base64 string, may be null) and the output format.
 */
package expo.modules.crypto.aes.records;

import expo.modules.crypto.aes.enums.DataFormat;
import expo.modules.kotlin.types.Either;

public final class DecryptOptions {
    private final Either additionalData;
    private final DataFormat output;

    public DecryptOptions(Either additionalData, DataFormat output) {
        this.additionalData = additionalData;
        this.output = output;
    }

    public Either getAdditionalData() {
        return additionalData;
    }

    public DataFormat getOutput() {
        return output;
    }
}
