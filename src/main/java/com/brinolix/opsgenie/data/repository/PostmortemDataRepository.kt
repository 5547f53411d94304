/*
 * Wraps a Retrofit-generated postmortem API behind the domain PostmortemRepository, and most
 * methods unwrap one field from the response wrapper. Most calls take both a token and a
 * postmortem id. getPostmortemToken turns a postmortem id into a token string, and getPostmortemId
 * turns an incident id into a postmortem id. Summary, executive summary and attachment download
 * calls all return a URL string rather than the content. Because of the scope annotation, one
 * instance and its API proxy serve the whole authenticated scope.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.PostmortemApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class PostmortemDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : PostmortemRepository {
    /**
     * Retrofit builds the interface implementation once at construction, and every method below
     * reuses it.
     */
    private val postmortemApi = retrofit.create(PostmortemApi::class.java)

    override fun getPostmortemToken(postmortemId: String): Single<String> {
        // Only the token field reaches the caller, and a failed request arrives as the Single's
        // error without the map running.
        return postmortemApi.getPostmortemToken(postmortemId)
            .map { it.token }
    }

    override fun getPostmortemInfo(
        token: String,
        postmortemId: String
    ): Single<PostmortemInfo> {
        // This is the only method that hands the API result back unchanged instead of extracting a
        // field.
        return postmortemApi.getPostmortemInfo(token, postmortemId)
    }

    override fun getPostmortemSummary(
        token: String,
        postmortemId: String
    ): Single<String> {
        // The caller gets the url field, a location to fetch the summary from, not the summary
        // text.
        return postmortemApi.getPostmortemSummaryUrl(token, postmortemId)
            .map { it.url }
    }

    override fun getPostmortemExecutiveSummary(
        token: String,
        postmortemId: String
    ): Single<String> {
        return postmortemApi.getPostmortemExecutiveSummaryUrl(token, postmortemId)
            .map { it.url }
    }

    override fun getPostmortemId(incidentId: String): Single<String> {
        return postmortemApi.getPostmortemId(incidentId)
            .map { it.postmortemId }
    }

    override fun getPostmortemAttachments(
        token: String,
        postmortemId: String
    ): Single<List<PostmortemAttachmentInfo>> {
        // The attachmentSummaries list is passed through as the server returns it, with no
        // filtering or reordering.
        return postmortemApi.getPostmortemAttachments(token, postmortemId)
            .map { it.attachmentSummaries }
    }

    override fun getPostmortemAttachmentDownloadInfo(
        token: String,
        postmortemId: String,
        postmortemAttachmentId: String
    ): Single<String> {
        // The attachment is identified by all three ids, and the result is the url field used to
        // download it.
        return postmortemApi.getPostmortemAttachmentDownloadInfo(token, postmortemId, postmortemAttachmentId)
            .map { it.url }
    }
}
