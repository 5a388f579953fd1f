package unnamed;

import rx.functions.Func1;

/**
 * Ignores its input and always returns the value given at construction (a building visit, a
 * tracking session...).
 */
public final class ValueReturningFunc<T> implements Func1<Void, T> {
	public final T building;

	@Override
	public final T call(Void aVoid) {
		return this.building;
	}

	public ValueReturningFunc(T building) {
		this.building = building;
	}
}
