/*
 * Turns an alert attachment into commands that an attachment dialog observes: load a URL, open a
 * downloaded file, toggle progress and refresh indicators, or navigate back. loadAttachment must
 * run first, because it stores the attachment that downloadFile needs and otherwise ignores. File
 * attachments load from the customer's mobile API with auth and realm headers, while links load
 * bare. Errors appear on the geniebar, which this class reaches by delegating to the injected
 * dialog-fragment provider.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.data.remote.interceptor.ouath.getAuthenticationHeadersWithExtraHeaders
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.alert.DownloadAttachmentInteractor
import com.brinolix.opsgenie.domain.manager.CookieManager
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.model.AttachmentType
import com.brinolix.opsgenie.domain.model.DownloadedAttachment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ViewAttachmentViewModel
@Inject
constructor(
    private val account: Account,
    private val authApi: AuthApi,
    private val cookieManager: CookieManager,
    private val devicePolicyApi: DevicePolicyApi,
    private val resourceProvider: ResourceProvider,
    private val userRealmStore: UserRealmStore,
    private val downloadAttachmentInteractor: DownloadAttachmentInteractor,
    @param:DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
): RxViewModel(), GeniebarProvider by geniebarProvider {

    // Every command goes through the single-event wrapper, so the view acts on each command once
    // rather than replaying it after a configuration change.
    sealed class Command {
        class LoadURL(val title: String, val url: String, val headers: Map<String, String> = emptyMap()): Command()
        class TryToOpenDownloadedAttachment(val downloadedAttachment: DownloadedAttachment): Command()
        class ShowHideProgressDialog(val willShow: Boolean): Command()
        class ShowHideRefreshIndicator(val willShow: Boolean): Command()
        object NavigateToBack: Command()
    }

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    // Set on every loadAttachment call, including to null; downloadFile returns early while it is
    // null.
    private var attachment: Attachment? = null

    fun loadAttachment(attachment: Attachment?) {
        // Cookies are flushed before each load, whichever branch follows.
        cookieManager.flushAllCookies()

        this.attachment = attachment
        if (attachment == null) {
            _command.value = Command.NavigateToBack
        } else {
            when(attachment.type) {
                AttachmentType.File -> {
                    // The base URL is concatenated with no separator added, so an attachment url
                    // "42" yields "<baseUrl>mobileApi/alert/attachment/42".
                    val url = "${account.customer.baseUrl}mobileApi/alert/attachment/${attachment.url}"

                    // The map may end up empty when there is no local auth id or token and no
                    // stored realm; the URL still loads.
                    val headers = mutableMapOf<String, String>()
                    account.atlassianLocalAuthId?.let { localAuthId ->
                        headers.putAll(getOAuthTokenHeaders(localAuthId))
                    }
                    val userRealm = userRealmStore.getUserRealm(account.userId, account.customer.id)
                    if (userRealm != null) {
                        headers["og-realm"] = userRealm
                    }
                    _command.value = Command.LoadURL(attachment.name, url, headers)
                }
                // Links keep the default empty header map, so neither token nor realm headers are
                // attached.
                AttachmentType.Link -> {
                    _command.value = Command.LoadURL(attachment.name, attachment.url)
                }
                // A missing type is handled like a missing attachment.
                null -> _command.value = Command.NavigateToBack
            }
        }
    }

    // Returns empty when the account lookup yields null, the token is null, or anything throws, so
    // loading never fails because of authentication.
    private fun getOAuthTokenHeaders(localAuthId: String): Map<String, String> {
        try {
            val authAccount = authApi.getAuthAccount(localAuthId)
            val authToken = authAccount?.authToken

            return if (authToken != null) {
                authToken.getAuthenticationHeadersWithExtraHeaders()
            } else {
                emptyMap()
            }
        } catch (e: Throwable) {}

        return emptyMap()
    }

    fun downloadFile(url: String) {
        attachment ?: return
        // Under the data-export restriction, no download starts; the user only sees the
        // restriction message.
        if (devicePolicyApi.enforceDataExportRestriction) {
            geniebar.show(GeniebarMessage.Error(resourceProvider.getString(R.string.mam_is_enabled_you_cannot_open_this_attachment)))
        } else {
            // The name comes from the stored attachment, not from the url argument, so the URL
            // being downloaded can differ from the loaded one.
            downloadAttachmentInteractor.execute(DownloadAttachmentInteractor.Params(url, attachment!!.name))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _command.value = Command.ShowHideProgressDialog(true) }
                .subscribe(
                    { downloadedAttachment ->
                        _command.value = Command.ShowHideProgressDialog(false)
                        // The progress dialog is hidden before the open command, and hidden on
                        // error too, so it never stays visible after the download ends.
                        _command.value = Command.TryToOpenDownloadedAttachment(downloadedAttachment)
                    },
                    { error ->
                        _command.value = Command.ShowHideProgressDialog(false)
                        geniebar.show(GeniebarMessage.Error(error.safeLocalizedMessage))
                    }).onClearDispose()
        }
    }

    fun onPageLoaded() {
        // Together with didNotOverrideUrl and onWebViewError, this drives the refresh indicator:
        // it is shown when the web view keeps a URL and hidden once the page loads or fails.
        _command.value = Command.ShowHideRefreshIndicator(false)
    }

    fun didNotOverrideUrl() {
        _command.value = Command.ShowHideRefreshIndicator(true)
    }

    fun onWebViewError(description: String) {
        _command.value = Command.ShowHideRefreshIndicator(false)
        // The web view's own error description is shown unchanged.
        geniebar.show(GeniebarMessage.Error(description))
    }
}
