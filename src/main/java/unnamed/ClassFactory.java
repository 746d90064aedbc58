/*
 * Looks up the Kotlin class of a Java class, as a Kotlin type check does before testing a value.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassFactory {
    public KClass lookup(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
