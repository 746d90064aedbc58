/*
 * An argument that is passed but not used; CryptoFunction's branch 1 takes it and returns null.
 */
package unnamed;

public final class IgnoredArgument {
}
