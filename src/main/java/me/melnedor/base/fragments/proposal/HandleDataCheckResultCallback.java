/*
 * Lets the data check's callback, typed as a one-argument Kotlin function, reach a MainPresenter.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.CoreWrapper;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the result of CoreWrapper.checkNecessaryData to MainPresenter.onNecessaryDataChecked.
 */
public final class HandleDataCheckResultCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public HandleDataCheckResultCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast to the nested checkNecessaryDataResult type throws ClassCastException for
        // anything else. The presenter's return value becomes this function's result.
        return MainPresenter.onNecessaryDataChecked(this.target, (CoreWrapper.checkNecessaryDataResult) obj);
    }
}
