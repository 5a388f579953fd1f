package unnamed;

import rx.functions.Func1;

/**
 * Ignores its input and always returns the value given at construction (a building visit, a
 * tracking session...).
 */
public final class ValueReturningFunc<T> implements Func1<Void, T> {
	public final T value;

	@Override
	public final T call(Void aVoid) {
		return this.value;
	}

	public ValueReturningFunc(T value) {
		this.value = value;
	}
}
