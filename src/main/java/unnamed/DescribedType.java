/*
 * The type that TypeRegistration describes, nested in itself.
 */
package unnamed;

public final class DescribedType {
}
