/*
 * Checks both SortComparator kinds: kind 0 orders OrderedEntry by position, and kind 1 orders
 * Scope by name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SortComparatorTest {
    @Test
    public void ordersEntriesByPositionAndScopesByName() {
        // Long.MAX_VALUE and Long.MIN_VALUE are in the list so that an order worked out by
        // subtracting positions would overflow. The order must still come out MIN, 0, MAX.
        List<OrderedEntry> entries = new ArrayList<>(List.of(new OrderedEntry(Long.MAX_VALUE), new OrderedEntry(Long.MIN_VALUE), new OrderedEntry(0)));
        entries.sort(new SortComparator(0));
        assertEquals(Long.MIN_VALUE, entries.get(0).position);
        assertEquals(Long.MAX_VALUE, entries.get(2).position);

        List<Scope> scopes = new ArrayList<>(List.of(new Scope("profile"), new Scope("email"), new Scope("Openid")));
        // Names compare case-sensitively, so "Openid" ('O' is 79) sorts before "email" ('e' is
        // 101).
        scopes.sort(new SortComparator(1));
        assertEquals("Openid", scopes.get(0).b);
        assertEquals("profile", scopes.get(2).b);
    }
}
