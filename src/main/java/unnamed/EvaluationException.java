/*
 * Raised when an expression part cannot be evaluated.
 */
package unnamed;

public final class EvaluationException extends RuntimeException {
    public EvaluationException(String message) {
        super(message);
    }
}
