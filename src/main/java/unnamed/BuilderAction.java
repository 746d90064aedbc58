/*
 * An action applied with two arguments, the second being its ActionTarget.
 */
package unnamed;

public interface BuilderAction {
    void apply(Object obj, Object obj2);
}
