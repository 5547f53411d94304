/*
 * Supplies the default injector, which fills the receiver's injected fields from the Dagger
 * component for the given context.
 */
@file:JvmName("SessionTimeoutReceiverKt")

package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper

internal val DefaultInjector = { context: Context, receiver: SessionTimeoutReceiver ->
    AuthDaggerWrapper.getComponent(context).inject(receiver)
}
