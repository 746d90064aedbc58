/*
 * Holds the ClassFactory that type checks use.
 */
package unnamed;

public final class ClassRegistry {
    public static final ClassFactory factory = new ClassFactory();

    private ClassRegistry() {
    }
}
