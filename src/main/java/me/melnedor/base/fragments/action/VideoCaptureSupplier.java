/*
 * Kotlin no-argument function whose invoke returns whatever VideoCaptureFragment.provideResult
 * returns.
 */
package me.melnedor.base.fragments.action;

import kotlin.jvm.functions.Function0;

public final class VideoCaptureSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return VideoCaptureFragment.provideResult();
    }
}
