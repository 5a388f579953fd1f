/*
 * Adapts the core's by-categories result to the fragment: the untyped Kotlin function casts its
 * argument to a List and forwards it, through commercesByCategoriesLoaded, to setData.
 */
package me.melnedor.base.fragments.shops;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommercesByCategoriesCallback implements Function1 {

    public final BaseShopsListFragment fragment;

    public CommercesByCategoriesCallback(BaseShopsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        return BaseShopsListFragment.commercesByCategoriesLoaded(fragment, (List) o);
    }
}
