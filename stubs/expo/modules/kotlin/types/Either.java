/*
 * Stand-in for the Expo modules core Either, which no registry serves as a Java class with these
 * members: a value that is one of several alternative types, given in order.
 */
package expo.modules.kotlin.types;

public final class Either {
    private final Object value;
    private final Class<?>[] types;

    public Either(Object value, Class<?>... types) {
        this.value = value;
        this.types = types;
    }

    // Tells whether the value is of alternative i.
    public boolean b(int i) {
        return types[i].isInstance(value);
    }

    // The value as alternative i; a value of another alternative is refused.
    public Object a(int i) {
        return types[i].cast(value);
    }
}
