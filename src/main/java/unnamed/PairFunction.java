/*
 * A function of two params, built by CryptoFunction's two-param branches: it applies both params
 * to its argument and pairs the results. The variant records which branch built it.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairFunction implements Function1 {
    public final Function1 first;
    public final Function1 second;
    public final int variant;

    public PairFunction(Function1 first, Function1 second, int variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        return new Pair(this.first.invoke(obj), this.second.invoke(obj));
    }
}
