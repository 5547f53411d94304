/*
 * Registers this device as a mobile destination for an account's user. It first gets a push token
 * from Firebase Messaging, then sends the package name, device name, device model and token
 * through a user repository built for that account. On success it replaces the account's
 * notification channels with the returned preferences, stores the returned id on the local user
 * and records an analytics event. If the add call fails, the error is logged and tracked before it
 * reaches the subscriber. Each token failure path goes through onReceivingTokenFailed, so the add
 * request is made only after a non-null token has been emitted.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.data.repository.UserDataRepository
import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.manager.AppManager
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.model.MobileDestination
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.ifNotDisposed
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.Executors
import javax.inject.Inject

class AddMobileDestinationInteractor @Inject constructor(
    private val authenticatedRetrofitCreator: AuthenticatedRetrofitFactory,
    private val authenticationStore: AuthenticationStore,
    private val appManager: AppManager,
    private val deviceManager: DeviceManager,
    private val notificationChannelManager: NotificationChannelManager,
    private val firebaseMessaging: FirebaseMessaging,
    private val notificationAnalyticsTracker: NotificationAnalyticsTracker
) : SingleInteractor<AddMobileDestinationInteractor.Params, MobileDestination>() {

    data class Params(val account: Account)

    /**
     * A new UserDataRepository is built from a Retrofit instance created for params.account on
     * each call, so the request goes out for the account passed in.
     */
    override fun build(params: Params): Single<MobileDestination> {
        val userDataRepository =
            UserDataRepository(authenticatedRetrofitCreator.create(params.account))

        return getFirebaseInstanceToken()
            .flatMap { deviceToken ->
                userDataRepository.addMobileDestination(
                    appManager.getPackageName(),
                    deviceManager.deviceName,
                    deviceManager.deviceModel,
                    deviceToken
                )
                    .doOnError {
                        // doOnError only observes the failure; the same error still reaches the
                        // subscriber after logging and tracking.
                        ErrorEventLogger.logError(it)
                        notificationAnalyticsTracker.failedAddMobileDestination(it)
                    }
                    .doOnSuccess {
                        // A null preferences list becomes empty, so updateChannels still runs and
                        // receives an empty channel list.
                        val channels = it.preferences ?: emptyList()
                        notificationChannelManager.updateChannels(
                            channels,
                            params.account
                        )

                        authenticationStore.updateLocalUser(params.account) {
                            // Here it is the MobileDestination from doOnSuccess, because the
                            // lambda's receiver is the stored user; copy keeps every other user
                            // field and changes only deviceContactId.
                            copy(deviceContactId = it.id)

                        }

                        notificationAnalyticsTracker
                            .executedAddMobileDestination()
                    }
            }
    }

    private fun getFirebaseInstanceToken(): Single<String> {
        return Single.create<String> {
            // The listener runs on an executor from a new cached thread pool, so the Single emits
            // on that pool's thread rather than the caller's.
            firebaseMessaging.token.addOnCompleteListener(
                Executors.newCachedThreadPool(),
                OnCompleteListener { task ->

                    if (task.exception != null) {
                        ErrorEventLogger.logError(
                            "AddMobileDestination -> FCM " +
                                    "task resulted in an exception! " +
                                    "message:${task.exception?.message} " +
                                    "cause: ${task.exception?.cause?.message}"
                        )

                        // Returning here stops the !isSuccessful branch below from also running
                        // for the same task and emitting a second error.
                        onReceivingTokenFailed(it, task.exception)
                        return@OnCompleteListener
                    }

                    if (!task.isSuccessful) {
                        ErrorEventLogger.logError(
                            "AddMobileDestination -> FCM task is NOT SUCCESSFUL!"
                        )

                        onReceivingTokenFailed(it, null)
                    } else {
                        // Reading task.result can still throw on a task that reports success, so
                        // runCatching turns the read into a Result and both outcomes are handled
                        // below.
                        val taskResult = runCatching { task.result }
                        if (taskResult.isSuccess) {
                            val token = taskResult.getOrNull()
                            if (token != null) {
                                it.ifNotDisposed {
                                    onSuccess(token)
                                    notificationAnalyticsTracker
                                        .executedReceivingFirebaseInstanceToken()
                                }
                            } else {
                                ErrorEventLogger.logError(
                                    "AddMobileDestination -> FCM task is " +
                                            "successful, task.result " +
                                            "succeeds but token is NULL!"
                                )

                                onReceivingTokenFailed(it, null)
                            }
                        }

                        // This is non-null only when the read inside runCatching threw, so exactly
                        // one of the success and failure blocks runs.
                        taskResult.exceptionOrNull()?.let { exception ->
                            ErrorEventLogger.logError(
                                "AddMobileDestination -> FCM task is " +
                                        "successful, task.result " +
                                        "fails with exception: " +
                                        "${exception.localizedMessage}!"
                            )

                            onReceivingTokenFailed(it, exception)
                        }
                    }
                }
            )
        }
    }

    /**
     * Shared failure path. It leaves a breadcrumb, reports the cause (possibly null) to analytics,
     * logs the throwable only when one exists and then errors the emitter. The subscriber always
     * gets the same OGException message, and the original throwable is not attached to it.
     */
    private fun onReceivingTokenFailed(emitter: SingleEmitter<String>, throwable: Throwable?) {
        ErrorEventLogger.recordBreadcrumb("AddMobileDestination -> isFCMTokenExist: false")

        notificationAnalyticsTracker.failedReceivingFirebaseInstanceToken(throwable)

        throwable?.let {
            ErrorEventLogger.logError(
                it,
                "An error occurred while trying to receive fcm token"
            )
        }

        emitter.ifNotDisposed {
            onError(
                OGException(
                    "You need to be logged in and received a registration token from FCM to" +
                            " add devices as a Mobile Destination"
                )
            )
        }
    }
}
