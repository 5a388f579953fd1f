/*
 * Kotlin one-argument function that binds a fragment and an activity at construction. When invoked
 * with a Unit, it passes all three to TaoHotSpotConnectionFragment.onConnectionResult and returns
 * that result.
 */
package me.melnedor.base.fragments.action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaoHotSpotConnectionLambda implements Function1 {
    public final TaoHotSpotConnectionFragment fragment;
    public final Activity activity;

    public TaoHotSpotConnectionLambda(TaoHotSpotConnectionFragment taoHotSpotConnectionFragment, Activity activity) {
        this.fragment = taoHotSpotConnectionFragment;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Unit, so invoking with any other type throws ClassCastException.
        return TaoHotSpotConnectionFragment.onConnectionResult(this.fragment, this.activity, (Unit) obj);
    }
}
