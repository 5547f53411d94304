/*
 * Renders one attachment row in a RecyclerView: create inflates the binding without attaching it
 * to the parent, and bind fills the title, formatted size, download icon and progress amount.
 * Clicking the row hands the bound item to the listener given at creation.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemPostmortemAttachmentBinding
import com.brinolix.opsgenie.download.FileStatus
import com.brinolix.opsgenie.util.formatFileSize

class PostmortemAttachmentViewHolder(val binding: ItemPostmortemAttachmentBinding, val listener: (PostmortemAttachmentListItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: (PostmortemAttachmentListItem) -> Unit): PostmortemAttachmentViewHolder {
            val view = ItemPostmortemAttachmentBinding.inflate(parent.inflater, parent, false)
            return PostmortemAttachmentViewHolder(view, listener)
        }
    }

    fun bind(item:PostmortemAttachmentListItem) {
        // The click listener captures the item on each bind, so a recycled holder reports the row
        // it now shows.
        binding.root.setOnClickListener {
            listener(item)
        }
        binding.textViewAttachmentTitle.text = item.title
        binding.textViewAttachmentSize.text = formatFileSize(item.size)
        binding.progressViewAttachmentDownload.updateDownloadingStatus(
                when (item.attachmentDownloadStatus.status) {
                    // Queued, added and in-progress downloads all show the progress icon, while
                    // failed downloads look the same as never-downloaded ones.
                    FileStatus.WAITING_TO_ENQUEUE,
                        FileStatus.ADDED,
                        FileStatus.PROGRESS -> DownloadIconView.ProgressStatus.Progress
                    FileStatus.NOT_DOWNLOADED,
                        FileStatus.FAILED ->DownloadIconView.ProgressStatus.NotDownloaded
                    FileStatus.COMPLETED -> DownloadIconView.ProgressStatus.Completed
                })
        // The progress amount is set for every status, not only in-progress ones.
        binding.progressViewAttachmentDownload.setProgress(item.attachmentDownloadStatus.amountDownloaded)
    }
}
