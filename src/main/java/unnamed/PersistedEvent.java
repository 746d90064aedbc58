/*
 * Immutable value that pairs an event id with its delivery context and event record, with
 * equality, hashing and text all built from the same three fields.
 */
package unnamed;

public final class PersistedEvent {

    public final EventRecord event;
    public final long eventId;
    public final DeliveryContext transportContext;

    public PersistedEvent(long eventId, DeliveryContext transportContext, EventRecord event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PersistedEvent) {
                PersistedEvent persistedEvent = (PersistedEvent) obj;
                // Context and event are dereferenced here and in hashCode, so neither may be null.
                if (this.eventId == persistedEvent.eventId && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.eventId;
        // The long id is folded to an int by XOR of its halves, then each field is mixed in by XOR
        // and multiplication by 1000003, so equal objects always hash alike.
        return ((((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
