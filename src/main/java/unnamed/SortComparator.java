/*
 * Orders values two ways, chosen by kind: kind 0 sorts OrderedEntry values by position, and any
 * other kind sorts Scope values by their b strings.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Long.compare avoids the overflow that subtracting two positions could cause.
                return Long.compare(((OrderedEntry) obj).position, ((OrderedEntry) obj2).position);
            default:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                String str = scope.b;
                // String.compareTo orders by UTF-16 code units, so uppercase sorts before
                // lowercase.
                return str.compareTo(scope2.b);
        }
    }
}
