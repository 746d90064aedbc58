/*
 * Checks that loading TypeRegistration registers a descriptor nested three levels deep, and that
 * its apply refuses a null or non-target first argument.
 */
package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypeRegistrationTest {
    @Test
    public void registersNestedDescriptorWhenLoadedAndRefusesApply() {
        // Reading INSTANCE loads the class, and the test expects the registration to be in place
        // by then.
        BuilderAction action = TypeRegistration.INSTANCE;
        // contains relies on Pair and record equality. The descriptor nests level 3 outermost,
        // down to DescriptorSeed level 1 innermost.
        assertTrue(Descriptors.registered.contains(Descriptors.of(DescribedType.class, Descriptors.wrap(3,
                Descriptors.of(DescribedType.class, Descriptors.wrap(2, Descriptors.of(DescribedType.class, new DescriptorSeed(1))))))));
        assertThrows(NullPointerException.class, () -> action.apply(null, null));
        assertThrows(ClassCastException.class, () -> action.apply("target", null));
    }
}
