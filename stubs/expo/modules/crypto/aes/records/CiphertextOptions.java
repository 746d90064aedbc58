/*
 * Stand-in for the Expo crypto module's CiphertextOptions, which no registry serves as a Java
 * class: whether the tag is included, and the output format.
 */
package expo.modules.crypto.aes.records;

import expo.modules.crypto.aes.enums.DataFormat;

public final class CiphertextOptions {
    private final boolean includeTag;
    private final DataFormat output;

    public CiphertextOptions(boolean includeTag, DataFormat output) {
        this.includeTag = includeTag;
        this.output = output;
    }

    // The defaults: no tag, bytes out.
    public CiphertextOptions() {
        this(false, DataFormat.BYTES);
    }

    public boolean getIncludeTag() {
        return includeTag;
    }

    public DataFormat getOutput() {
        return output;
    }
}
