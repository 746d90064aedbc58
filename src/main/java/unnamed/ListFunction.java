/*
 * A function over a whole list of params, built by CryptoFunction's default branch: it applies
 * each param to its argument and lists the results in order. The variant records which branch
 * built it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFunction implements Function1 {
    public final int variant;
    public final List params;

    public ListFunction(int variant, List params) {
        this.variant = variant;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj) {
        List results = new ArrayList();
        for (Object param : this.params) {
            results.add(((Function1) param).invoke(obj));
        }
        return results;
    }
}
