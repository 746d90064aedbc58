/*
 * What a BuilderAction acts on.
 */
package unnamed;

public interface ActionTarget {
}
