/*
 * Supplies '@'-triggered mention suggestions to the typeahead framework. Each query runs as a
 * coroutine on the main dispatcher, moves the blocking provider call to `dispatcher`, wraps each
 * result as an entry tagged with the query, and hands the list back through a Result callback.
 * Every query coroutine is a child of one job, so cancelAllRequests stops pending lookups while
 * the provider stays usable. Clicking an entry records the mention in a GlobalScope coroutine,
 * which that cancellation does not reach. The tracker exists only when an analytics context is
 * given, and it supplies the session id for both calls.
 */
package com.atlassian.mobilekit.module.mentions

import android.view.ViewGroup
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MentionTypeaheadProvider(
    private val mentionProvider: MentionProvider,
    analyticsContextProvider: AnalyticsContextProvider?
) : TypeaheadProvider<MentionTypeaheadEntry, TypeaheadViewHolder>, CoroutineScope {

    private val analyticsTracker: MentionsTypeaheadAnalyticsTracker?
    private val job: CompletableJob = Job()
    /**
     * This is read at each launch, so changing it affects only requests started afterwards.
     */
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Callbacks therefore run on the main thread, and `job` is the parent of every query
     * coroutine.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    init {
        analyticsTracker = createAnalyticsTracker(analyticsContextProvider)
    }

    override fun onItemClicked(item: MentionTypeaheadEntry, position: Int) {
        // Update the most recent mentions list with the user who was mentioned
        recordMention(item.mention)
    }

    override fun trigger(): Char? {
        return '@'
    }

    override fun getListByQuery(query: String, callback: (Result<List<MentionTypeaheadEntry>>) -> Unit) {
        launch {
            val response = try {
                // get() blocks until the provider answers, which is why it runs on `dispatcher`;
                // the session id is null when there is no tracker.
                withContext(dispatcher) { mentionProvider.queryMentions(query, analyticsTracker?.sessionId).get() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback(Result.failure(e))
                return@launch
            }

            // Errors raised while building entries are also sent to the callback rather than
            // thrown from the coroutine.
            try {
                val mentions = response.mentions.map {
                    MentionTypeaheadEntry(it, query)
                }

                callback(Result.success(mentions))
            } catch (e: Exception) {
                callback(Result.failure(e))
            }
        }
    }

    override fun cancelAllRequests() {
        // Only the children are cancelled, so the job stays active and later getListByQuery calls
        // can still launch.
        job.cancelChildren()
    }

    private fun recordMention(item: Mention) {
        // Runs outside this provider's job, so cancelAllRequests does not stop a recording already
        // in progress.
        GlobalScope.launch(dispatcher) {
            mentionProvider.recordMention(item.id, analyticsTracker?.sessionId)
        }
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<MentionTypeaheadEntry, TypeaheadViewHolder> {
        return MentionTypeaheadAdapter()
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<MentionTypeaheadEntry>? {
        return analyticsTracker
    }

    private fun createAnalyticsTracker(analyticsContextProvider: AnalyticsContextProvider?): MentionsTypeaheadAnalyticsTracker? {
        return analyticsContextProvider?.let {
            MentionsTypeaheadAnalyticsTracker(it)
        }
    }

    private class MentionTypeaheadAdapter : TypeaheadAdapter<MentionTypeaheadEntry, TypeaheadViewHolder>() {
        override fun areContentsSame(oldItem: MentionTypeaheadEntry, newItem: MentionTypeaheadEntry): Boolean {
            return oldItem == newItem
        }

        override fun areItemsSame(oldItem: MentionTypeaheadEntry, newItem: MentionTypeaheadEntry): Boolean {
            // Items are the same if their mention IDs are the same
            return oldItem.mention.id == newItem.mention.id
        }

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): TypeaheadViewHolder {
            return TypeaheadViewHolder(parent, R.layout.mention_typeahead_item)
        }

        override fun doBindViewHolder(viewHolder: TypeaheadViewHolder, item: MentionTypeaheadEntry, position: Int) {
            viewHolder.bindTo(item)
        }
    }
}
