package unnamed;

import rx.functions.Func1;

/**
 * Ignores its input and always returns the building given at construction.
 */
public final class ValueReturningFunc implements Func1<Void, Building2> {
	public final Building2 building;

	@Override
	public final Building2 call(Void aVoid) {
		return this.building;
	}

	public ValueReturningFunc(Building2 building) {
		this.building = building;
	}
}
