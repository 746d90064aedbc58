/*
 * A function of one param, built by CryptoFunction's one-param branches: it applies the param to
 * its argument. The variant records which branch built it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SingleFunction implements Function1 {
    public final int variant;
    public final Function1 function;

    public SingleFunction(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.function.invoke(obj);
    }
}
