/*
 * Callback that takes a nullable subscription and ignores it; it only pushes SetAttachmentsLoading
 * so the attachment loading flag turns on.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import io.reactivex.disposables.Disposable

internal class ShowAttachmentsLoading(private val viewModel: AlertDetailInfoViewModel) :
    Function1<Disposable?, Unit> {
    override fun invoke(subscription: Disposable?) {
        viewModel.setState(SetAttachmentsLoading())
    }
}
