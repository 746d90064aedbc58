/*
 * A reference to a variable in an evaluated expression; evaluating one is not implemented, so
 * CryptoFunction's branch 0 refuses it.
 */
package unnamed;

public final class VariableReference {
}
