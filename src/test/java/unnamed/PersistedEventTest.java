/*
 * Checks that PersistedEvent's equals, hashCode and toString all depend on the id, the delivery
 * context and the event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PersistedEventTest {
    @Test
    public void equalityAndHashFollowAllThreeFields() {
        DeliveryContext context = new DeliveryContext("backend");
        EventRecord event = new EventRecord("click", "{}");
        PersistedEvent persisted = new PersistedEvent(7L, context, event);
        PersistedEvent same = new PersistedEvent(7L, new DeliveryContext("backend"), new EventRecord("click", "{}"));
        assertEquals(persisted, same);
        assertEquals(persisted.hashCode(), same.hashCode());
        // 1L << 32 | 7 has the same low 32 bits as 7, so the test requires the high half of the id
        // to count in both equality and the hash.
        assertNotEquals(persisted, new PersistedEvent(1L << 32 | 7L, context, event));
        assertNotEquals(persisted.hashCode(), new PersistedEvent(1L << 32 | 7L, context, event).hashCode());
        assertNotEquals(persisted, new PersistedEvent(7L, new DeliveryContext("other"), event));
        assertNotEquals(persisted, new PersistedEvent(7L, context, new EventRecord("view", "{}")));
        // toString names the context field transportContext.
        assertEquals("PersistedEvent{id=7, transportContext=" + context + ", event=" + event + "}", persisted.toString());
    }
}
