package com.atlassian.mobilekit.module.authentication.utils

import rx.Subscriber

/**
 * Subscriber that ignores every callback it does not override.
 */
open class SimpleSubscriber<T> : Subscriber<T>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {}

    override fun onNext(t: T) {}
}
