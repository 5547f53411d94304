/*
 * Subscribes to a Single of Optional and sends the result to one of three callbacks: onSuccessData
 * for Value, onFailureData for Empty, and onError for an upstream error. Each callback defaults to
 * a no-op, and Java callers reach this through the class OptionalKt.
 */
@file:JvmName("OptionalKt")

package com.brinolix.opsgenie.util

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.annotation.CheckReturnValue

@CheckReturnValue
fun <T> Single<Optional<T>>.optionalSubscribe(
        onSuccessData: (T) -> Unit = {},
        onFailureData: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
): Disposable {
    return this.subscribe({
        when (it) {
            Optional.Empty -> onFailureData()
            is Optional.Value<T> -> onSuccessData(it.value)
        }
    }, {
        onError(it)
    })
}
