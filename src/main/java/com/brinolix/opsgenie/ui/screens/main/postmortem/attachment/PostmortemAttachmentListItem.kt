/*
 * Display data for one attachment row; the download status defaults to a fresh
 * AttachmentDownloadStatus when the caller doesn't pass one.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment

data class PostmortemAttachmentListItem(val id: String,
                                        val title: String,
                                        val contentType: String,
                                        val size: Long,
                                        val attachmentDownloadStatus: AttachmentDownloadStatus = AttachmentDownloadStatus()
)
