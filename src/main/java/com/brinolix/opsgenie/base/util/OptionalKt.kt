/*
 * Subscribes to a Single of Optional, sending a Value's contents to onSuccessData, Empty to
 * onFailureData and errors to onError. Every callback defaults to doing nothing, and the returned
 * Disposable should be kept.
 */
@file:JvmName("OptionalKt")

package com.brinolix.opsgenie.base.util

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.annotation.CheckReturnValue

@CheckReturnValue
fun <T> Single<Optional<T>>.optionalSubscribe(
    onSuccessData: (T) -> Unit = {},
    onFailureData: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable = subscribe({
    when (it) {
        Optional.Empty -> {
            onFailureData()
        }
        is Optional.Value -> {
            onSuccessData(it.value)
        }
    }
}, {
    onError(it)
})
