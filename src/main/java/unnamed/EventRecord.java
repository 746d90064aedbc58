/*
 * The event that a PersistedEvent holds: its name and payload.
 */
package unnamed;

public record EventRecord(String name, String payload) {
}
