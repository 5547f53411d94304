/*
 * Loads one postmortem's attachments, tracks the download state of each one, and turns list taps
 * into a download, a cancel or an open. onCreate starts both the list load and a subscription to
 * the download manager's status stream. Each loaded attachment gets its first status from the
 * manager or, failing that, from a local file check. Later status events are merged into the same
 * id-keyed map in the state. Errors are shown as geniebar messages, and a forbidden error on list
 * load emits a back-navigation command.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.base.util.extentions.isForbiddenException
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentDownloadInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentsInteractor
import com.brinolix.opsgenie.domain.model.DownloadedAttachment
import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.download.FileDownloadManager
import com.brinolix.opsgenie.download.FileDownloadTask
import com.brinolix.opsgenie.download.FileStatus
import com.brinolix.opsgenie.util.AttachmentHelper
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.requireValue
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.updateWith

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class PostmortemAttachmentViewModel @Inject constructor(
    private val postmortemId: String,
    private val postmortemAttachmentsInteractor: GetPostmortemAttachmentsInteractor,
    private val attachmentsDownloadInteractor: GetPostmortemAttachmentDownloadInteractor,
    private val downloadManager: FileDownloadManager,
    private val attachmentHelper: AttachmentHelper,
    private val resourceProvider: ResourceProvider,
    private val devicePolicyApi: DevicePolicyApi,
    private val geniebarProvider: GeniebarProvider
) : RxViewModel(), Initializer, GeniebarProvider by geniebarProvider {
    // region LiveData
    private val _state = MutableLiveData(PostmortemAttachmentState())
    val state: LiveData<PostmortemAttachmentState> = _state
    // endregion

    private val _command = SingleLiveEvent<Command>()
    /**
     * One-shot commands, such as opening a file or going back, kept apart from the state that the
     * screen re-renders.
     */
    val command: LiveData<Command> = _command

    /**
     * Status events for ids not yet in the map are dropped by updateAttachmentStatus. Downloads
     * already running when the list arrives are therefore picked up through
     * getInitialDownloadStatus instead.
     */
    override fun onCreate() {
        getAttachmentList()
        listenForDownload()
    }

    // region Getting and Refreshing Attachment List
    private fun getAttachmentList() {
        // The loading flag is set on subscribe and cleared on both success and error, so a refresh
        // always ends with it false.
        postmortemAttachmentsInteractor.execute(GetPostmortemAttachmentsInteractor.Params(postmortemId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _state.updateWith { copy(loadingAttachmentList = true) } }
            .safeSubscribe({
                _state.updateWith {
                    copy(
                        loadingAttachmentList = false,
                        idAttachmentMap = it.map { postmortemAttachmentInfo ->
                            postmortemAttachmentInfo.id to PostmortemAttachment(
                                postmortemAttachmentInfo,
                                getInitialDownloadStatus(postmortemAttachmentInfo)
                            )
                        }.toMap()
                    )
                }
            }, {
                _state.updateWith { copy(loadingAttachmentList = false) }
                showGenieBarMessage(it.getSafeLocalizedMessage())
                // After a forbidden error, the screen is left rather than kept showing an empty
                // list.
                if (it.isForbiddenException()) {
                    _command.value = Command.NavigateToBack
                }
            }).onClearDispose()
    }

    /**
     * Rebuilds the whole map. Each entry's status is read again from the download manager, so a
     * refresh does not reset progress that is in flight.
     */
    fun onRefresh() {
        getAttachmentList()
    }
    // endregion

    private fun stopDownload(requestId: String) {
        downloadManager.stopDownload(requestId)
    }

    fun onAttachmentClicked(item: PostmortemAttachmentListItem) {
        // The device policy check comes before every branch below, so when it applies, even
        // cancelling a running download is refused.
        if (devicePolicyApi.enforceDataExportRestriction) {
            showGenieBarMessage(resourceProvider.getString(R.string.mam_is_enabled_you_cannot_open_this_attachment))
            return
        }
        // A FAILED item starts a fresh download, an item in PROGRESS is stopped, and a COMPLETED
        // one is opened.
        when (item.attachmentDownloadStatus.status) {
            FileStatus.NOT_DOWNLOADED,
            FileStatus.FAILED -> downloadAttachment(item)
            FileStatus.WAITING_TO_ENQUEUE,
            FileStatus.ADDED,
            FileStatus.PROGRESS -> stopDownload(item.id)
            // The attachment id is also the local file name, which is why it is passed as
            // fileName.
            FileStatus.COMPLETED -> openAttachment(item.id, item.contentType)
            else -> Unit
        }
    }

    private fun openAttachment(fileName: String, contentType: String) {
        _command.value =
            Command.TryToOpenDownloadedAttachment(
                DownloadedAttachment(
                    contentType,
                    getUriFromId(fileName)
                )
            )
    }

    private fun getUriFromId(id: String): Uri {
        return attachmentHelper.getUriFromFileName(id)
    }

    private fun getInitialDownloadStatus(
        postmortemAttachmentInfo: PostmortemAttachmentInfo
    ): AttachmentDownloadStatus {

        // A null result means the manager holds no request for this id, so the status comes from
        // the attachment's own exist check with zero progress.
        val status = downloadManager.getCurrentStatusOfRequest(postmortemAttachmentInfo.id)
        return if (status != null) {
            AttachmentDownloadStatus(
                amountDownloaded = status.downloadPercent,
                status = status.status
            )
        } else {
            AttachmentDownloadStatus(
                amountDownloaded = 0,
                status = postmortemAttachmentInfo.exist(attachmentHelper)
            )
        }
    }

    // region Downloading
    private fun listenForDownload() {
        // distinctUntilChanged drops an event equal to the one just before it, so repeated
        // identical progress does not republish the state.
        downloadManager.getAllTaskStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({
                updateAttachmentStatus(it.task.id, it.downloadPercent, it.status)
                if (it.status == FileStatus.FAILED) {
                    showGenieBarMessage(
                        resourceProvider.getString(R.string.postmortem_attachment_download_failed)
                    )
                }
            }, {
                // Stream errors are shown the same way as showGenieBarMessage does.
                geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
            }).onClearDispose()
    }

    private fun downloadAttachment(
        item: PostmortemAttachmentListItem
    ) {
        attachmentsDownloadInteractor.execute(
            GetPostmortemAttachmentDownloadInteractor.Params(
                postmortemId,
                PostmortemAttachmentInfo(
                    item.id,
                    item.title,
                    item.contentType,
                    item.size
                )
            )
        ).doOnSubscribe {
            // Marked WAITING_TO_ENQUEUE as soon as the request starts, so a second tap before
            // enqueueing falls into the stop branch and not into another download.
            updateAttachmentStatus(
                item.id,
                0,
                FileStatus.WAITING_TO_ENQUEUE
            )
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The interactor's result is handed to the task, with the item id serving both as
            // request id and as file name. This keeps getCurrentStatusOfRequest and
            // getUriFromFileName lookups consistent.
            downloadManager.enqueue(
                FileDownloadTask(
                    item.id,
                    it,
                    item.id,
                    item.contentType,
                    item.size
                )
            )
        }, {
            // Resetting to FAILED with 0 progress lets the next tap retry through
            // downloadAttachment.
            updateAttachmentStatus(
                item.id,
                0,
                FileStatus.FAILED
            )
            showGenieBarMessage(it.getSafeLocalizedMessage())
        }).onClearDispose()
    }

    private fun showGenieBarMessage(message: String) {
        geniebar.show(GeniebarMessage.Error(message))
    }

    private fun updateAttachmentStatus(
        requestId: String,
        amountDownloaded: Int,
        status: FileStatus
    ) {
        // The map is copied, one entry is replaced, and a read-only copy is published. A null map
        // or an unknown id leaves the state untouched.
        val map = _state.requireValue().idAttachmentMap
            ?.toMutableMap()
        val attachment = map?.get(requestId)
        if (map != null && attachment != null) {
            map[requestId] = attachment.copy(
                attachmentDownloadStatus = AttachmentDownloadStatus(
                    amountDownloaded, status
                )
            )

            _state.updateWith {
                copy(
                    idAttachmentMap = map.toMap()
                )
            }
        }
    }
    // endregion

    sealed class Command {
        data class TryToOpenDownloadedAttachment(val downloadedAttachment: DownloadedAttachment) :
            Command()

        /**
         * Emitted only when the list load fails with a forbidden error.
         */
        object NavigateToBack : Command()
    }
}
