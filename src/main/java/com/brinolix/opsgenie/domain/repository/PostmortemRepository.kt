/*
 * The calls chain by type. getPostmortemId turns an incident id into a postmortem id, and
 * getPostmortemToken turns that into a token. The other five reads each take that token together
 * with the postmortem id.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import io.reactivex.Single

interface PostmortemRepository {
    fun getPostmortemId(incidentId: String): Single<String>
    fun getPostmortemToken(postmortemId: String): Single<String>
    fun getPostmortemInfo(token: String, postmortemId: String): Single<PostmortemInfo>
    fun getPostmortemExecutiveSummary(token: String, postmortemId: String): Single<String>
    fun getPostmortemSummary(token: String, postmortemId: String): Single<String>
    fun getPostmortemAttachments(token: String, postmortemId: String): Single<List<PostmortemAttachmentInfo>>
    fun getPostmortemAttachmentDownloadInfo(token: String, postmortemId: String, postmortemAttachmentId: String): Single<String>
}
