/*
 * Raised when an AES operation or its input fails, with the original failure as cause where there
 * is one.
 */
package unnamed;

public final class CryptoException extends RuntimeException {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
