/*
 * The innermost part of a descriptor, holding its level.
 */
package unnamed;

public record DescriptorSeed(int level) {
}
