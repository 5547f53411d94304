/*
 * Error callback for loading sites and profile: it closes the loading dialog, then passes the
 * throwable to the state's error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import rx.functions.Action1

internal class LoadSitesAndProfileErrorAction(private val loadSitesAndProfile: AbsSignupStateMachine.LoadSitesAndProfile) :
    Action1<Throwable> {
    override fun call(e: Throwable) {
        loadSitesAndProfile.machine.closeLoadingDialog()
        loadSitesAndProfile.startErrorHandling(e, "error while loading sites")

    }

}
