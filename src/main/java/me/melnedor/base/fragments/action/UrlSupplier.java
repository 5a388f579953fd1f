/*
 * Kotlin no-argument function whose invoke returns the result of UrlFragment.ActionCallback.create
 * on each call.
 */
package me.melnedor.base.fragments.action;

import kotlin.jvm.functions.Function0;

public final class UrlSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UrlFragment.ActionCallback.create();
    }
}
