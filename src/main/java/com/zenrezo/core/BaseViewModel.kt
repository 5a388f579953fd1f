package com.zenrezo.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * The base of the screens' view models: runs a use case's flow, handing each value to the screen
 * and a failure to its error handler.
 */
abstract class BaseViewModel : ViewModel() {

    // Whether a use case is running, which the screens' bindings show as a progress indicator
    val loading = MutableLiveData(false)

    /**
     * Each value goes to onSuccess (or onNext, as some screens name it). onError tells whether it
     * handled the failure; one it did not handle goes on to the caller.
     */
    protected suspend fun <T> execute(
        observable: Flow<T>,
        onSuccess: (suspend (T) -> Unit)? = null,
        onNext: (suspend (T) -> Unit)? = null,
        onError: (Throwable) -> Boolean
    ) {
        loading.postValue(true)
        try {
            observable.catch { if (!onError(it)) throw it }.collect { onSuccess?.invoke(it); onNext?.invoke(it) }
        } finally {
            loading.postValue(false)
        }
    }

    protected suspend fun <T> Flow<T>.execute(onSuccess: suspend (T) -> Unit, onError: (Throwable) -> Unit) {
        catch { onError(it) }.collect { onSuccess(it) }
    }
}
