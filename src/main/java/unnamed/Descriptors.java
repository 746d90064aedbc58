/*
 * Builds type descriptors and keeps those registered: of pairs a type with what it holds, wrap
 * pairs a level with a descriptor, and register adds one to the registered list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class Descriptors {
    public static final List<Object> registered = new ArrayList<>();

    private Descriptors() {
    }

    public static Object of(Class type, Object inner) {
        return new Pair(type, inner);
    }

    public static Object wrap(int level, Object inner) {
        return new Pair(level, inner);
    }

    public static void register(Object descriptor) {
        registered.add(descriptor);
    }
}
