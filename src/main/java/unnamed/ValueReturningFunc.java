package unnamed;

import rx.functions.Func1;

/**
 * Ignores its input and always returns the building given at construction.
 */
public final class ValueReturningFunc implements Func1<Void, TrackingVisit> {
	public final TrackingVisit building;

	@Override
	public final TrackingVisit call(Void aVoid) {
		return this.building;
	}

	public ValueReturningFunc(TrackingVisit building) {
		this.building = building;
	}
}
