/*
 * Where a PersistedEvent is to be delivered: the name of its backend.
 */
package unnamed;

public record DeliveryContext(String backendName) {
}
