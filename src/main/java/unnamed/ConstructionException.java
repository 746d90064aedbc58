/*
 * Raised when an object is constructed in a way that is not allowed.
 */
package unnamed;

public final class ConstructionException extends RuntimeException {
    public ConstructionException(String message, Throwable cause) {
        super(message, cause);
    }
}
