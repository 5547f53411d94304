/*
 * Supplies emoji results to the typeahead popup. Lookups run on a background dispatcher inside a
 * scope bound to the main dispatcher, so results and failures reach the callback on the main
 * thread. One parent job owns every lookup, and cancelAllRequests cancels the pending ones while
 * the scope stays usable. Clicks record how often each emoji is used, and the adapter binds each
 * row to the skin-tone variant from preferences.
 */
package com.atlassian.mobilekit.module.emoji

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class EmojiTypeaheadProvider(
    var emojiProvider: EmojiProvider = BaseEmojiProvider(emptyList()),
    private val emojiLoadingBridge: EmojiLoadingBridge,
    private val emojiPreferences: EmojiPreferences,
    private var dispatcher: CoroutineDispatcher,
    analyticsContextProvider: AnalyticsContextProvider?)
    : TypeaheadProvider<Emoji, EmojiTypeaheadViewHolder>, CoroutineScope {

    /**
     * Uses Dispatchers.IO as the query dispatcher.
     */
    constructor(
        emojiProvider: EmojiProvider = BaseEmojiProvider(emptyList()),
        emojiLoadingBridge: EmojiLoadingBridge,
        emojiPreferences: EmojiPreferences,
        analyticsContextProvider: AnalyticsContextProvider?
    ) : this(emojiProvider, emojiLoadingBridge, emojiPreferences, Dispatchers.IO, analyticsContextProvider)

    /**
     * Parent of every launched lookup. cancelChildren leaves it active, so later queries still
     * start.
     */
    private val job: CompletableJob
    override val coroutineContext: CoroutineContext
    override fun trigger() = ':'

    private val analyticsTracker: EmojiAnalyticsTracker? =
        analyticsContextProvider?.let { EmojiAnalyticsTracker(it) }

    init {
        job = Job()
        // The main dispatcher puts callbacks on the UI thread, and the shared job lets all lookups
        // be cancelled together.
        coroutineContext = Dispatchers.Main + job
    }

    override fun getListByQuery(query: String, callback: (Result<List<Emoji>>) -> Unit) {
        launch {
            try {
                val result = withContext(dispatcher) {
                    emojiProvider.query(query)
                }
                callback(Result.success(result))
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled lookup ends quietly instead of reaching the
                // callback as a failure.
                throw e
            } catch (e: Exception) {
                // Any exception from the lookup other than cancellation reaches the callback as a
                // failure instead of propagating.
                callback(Result.failure(e))
            }
        }
    }

    override fun cancelAllRequests() {
        // Cancels only the in-flight lookups; their callbacks are not invoked.
        job.cancelChildren()
    }

    override fun onItemClicked(item: Emoji, position: Int) {
        // Updates the usage frequency kept in preferences for the clicked emoji.
        emojiPreferences.trackFrequency(item)
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<Emoji>? = analyticsTracker

    override fun createTypeaheadAdapter(): TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder> = EmojiTypeaheadAdapter(emojiLoadingBridge, emojiPreferences)

    private class EmojiTypeaheadAdapter(
        private val emojiLoadingBridge: EmojiLoadingBridge,
        private val emojiPreferences: EmojiPreferences
    ) : TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder>() {
        // Rows are matched by emoji id, and their contents are compared by full equality to decide
        // whether to rebind.
        override fun areItemsSame(oldItem: Emoji, newItem: Emoji): Boolean = oldItem.id == newItem.id
        override fun areContentsSame(oldItem: Emoji, newItem: Emoji): Boolean = oldItem == newItem

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiTypeaheadViewHolder {
            return EmojiTypeaheadViewHolder(parent, R.layout.emoji_typeahead_item, emojiLoadingBridge)
        }

        override fun doBindViewHolder(viewHolder: EmojiTypeaheadViewHolder, item: Emoji, position: Int) {
            // Binds the preferred skin-tone variant instead of the emoji exactly as the query
            // returned it.
            val emojiWithSkinTone = emojiPreferences.getSkinTone(item)
            viewHolder.bindTo(emojiWithSkinTone)
        }
    }
}
