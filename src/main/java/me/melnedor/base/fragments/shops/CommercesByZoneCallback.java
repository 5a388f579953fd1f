/*
 * Adapts the core's by-zone result to the fragment: the untyped Kotlin function casts its argument
 * to a List and forwards it, through commercesByZoneLoaded, to setData.
 */
package me.melnedor.base.fragments.shops;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommercesByZoneCallback implements Function1 {

    public final BaseShopsListFragment fragment;

    public CommercesByZoneCallback(BaseShopsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        return BaseShopsListFragment.commercesByZoneLoaded(fragment, (List) o);
    }
}
