/*
 * Rx mapping function that ignores its Void input and returns the list given at construction, the
 * same instance on every call.
 */
package unnamed;

import java.util.List;

import rx.functions.Func1;

public final class ConstantListFunc implements Func1 {
    public final List list;

    public ConstantListFunc(List list) {
        this.list = list;
    }

    @Override
    public final Object call(Object o) {
        Void aVoid = (Void) o;
        return list;
    }
}
