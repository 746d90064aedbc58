/*
 * Registers a nested descriptor of DescribedType when the class loads, and provides an apply that
 * never returns normally: a null first argument hits throw null, raising NullPointerException.
 */
package unnamed;

public final class TypeRegistration implements BuilderAction {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Descriptors.register(Descriptors.of(DescribedType.class, Descriptors.wrap(3, Descriptors.of(DescribedType.class, Descriptors.wrap(2, Descriptors.of(DescribedType.class, new DescriptorSeed(1)))))));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        if (obj == null) {
            ActionTarget target = (ActionTarget) obj2;
            throw null;
        }
        // Any non-null first argument raises ClassCastException.
        throw new ClassCastException();
    }
}
