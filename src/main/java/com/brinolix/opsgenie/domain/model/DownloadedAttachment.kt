/*
 * Pairs a downloaded file's Uri with its content type, which may be null.
 */
package com.brinolix.opsgenie.domain.model

import android.net.Uri

class DownloadedAttachment(val contentType : String?, val uriOfDownloadedFile: Uri)
