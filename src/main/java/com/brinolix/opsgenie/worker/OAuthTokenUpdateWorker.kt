/*
 * A worker that does no work and ends with success; it is constructed directly rather than through
 * an assisted factory.
 */
package com.brinolix.opsgenie.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class OAuthTokenUpdateWorker(context: Context, params: WorkerParameters) :
    RxWorker(context, params) {

    companion object {
        const val TAG = "oauth_token_update_worker"
    }

    // Completes immediately with success.
    override fun createWork(): Single<Result> {
        return Single.just(Result.success())
    }
}
