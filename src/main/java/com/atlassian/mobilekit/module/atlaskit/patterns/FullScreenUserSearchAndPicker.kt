/*
 * Runs a full-screen picker that turns user and phone entries into selectable items and tag chips,
 * and loads each user's avatar into its chip in the background. A caller sets a
 * SuggestionDataSource, which is wrapped for the multi-select view. Results come back through
 * setSuggestions, which maps each entry to a MultiSelectItem. User chips are built by
 * userTagSpanFactory, which keeps one TagSpan per user id in tagMap, shows a placeholder, then
 * launches a load that swaps in the circular avatar and redraws that tag. Detaching cancels
 * pending loads and empties the cache.
 */
package com.atlassian.mobilekit.module.atlaskit.patterns

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.Presence
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectQueryResult
import com.atlassian.mobilekit.module.atlaskit.components.resolveDimen

import java.util.concurrent.ConcurrentHashMap

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullScreenUserSearchAndPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullScreenMultiSelectView(context, attrs, defStyleAttr), UserSuggestionContainer, CoroutineScope {

    /**
     * Created with the view and replaced in onAttachedToWindow once a detach has cancelled it.
     */
    private var job: Job = SupervisorJob()

    /**
     * Loads start on the main thread as children of job, so cancelling job cancels every one still
     * running.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Stays null until preselectedUsers is first assigned, and until then the getter returns an
     * empty list.
     */
    private var internalPreselectedUsers: List<MultiSelectUserItem>? = null

    var preselectedUsers: List<MultiSelectUserItem>
        set(value) {
            internalPreselectedUsers = value
            // Each preselected user goes through the same tag factory, so its chip enters tagMap
            // and starts an avatar load.
            multiSelectView.setSelectedItems(value.map { it.createMultiSelectItem(context, ::userTagSpanFactory) })
        }
        get() = internalPreselectedUsers ?: listOf()

    private var internalUserSuggestionDataSource: SuggestionDataSource? = null

    var userSuggestionDataSource: SuggestionDataSource?
        set(value) {
            internalUserSuggestionDataSource = value
            // Assigning null clears the view's data source; otherwise the wrapper receives this
            // view as the container that results are delivered to.
            multiSelectView.suggestionDataSource = (
                value?.convertToMultiSelectSuggestionDataSource(this)
            )
        }
        get() = internalUserSuggestionDataSource

    /**
     * Used as both width and height of every loaded avatar bitmap, so loaded avatars are square.
     */
    internal val tagAvatarHeightWidth = context.resources.getDimensionPixelSize(R.dimen.ak_tag_start_drawable_size)

    /**
     * Built once on first use, then shared as the starting drawable of every new user tag.
     */
    private val userAvatarPlaceholder: Drawable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getCorrectlySizedUserAvatarPlaceholderDrawable()
    }

    /**
     * Keyed by user id, so a user who is suggested or selected again reuses the same chip, and a
     * finished avatar load can find the chip it belongs to.
     */
    internal val tagMap = ConcurrentHashMap<String, TagSpan>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh SupervisorJob after a detach has cancelled the old one lets the view launch
        // again. A failed avatar load does not cancel the other loads.
        if (job.isCancelled) job = SupervisorJob()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
        // Chips built after a reattach start again from the placeholder instead of reusing chips
        // from before the detach.
        tagMap.clear()
    }

    interface SuggestionDataSource {
        fun provideSuggestionsForText(text: String, userSuggestionContainer: UserSuggestionContainer)
    }

    /**
     * The constructor is private, so instances come only from the user and phone factories below.
     */
    class MultiSelectUserItem private constructor(
        private val type: UserType,
        // For Users: userId, For Phones: phone id
        private val id: String,
        // For Users: name, For Phones: phone number
        private val title: String,
        private val subtitle: String = "",
        private val avatarUrl: String = "",
        private val presence: Presence = Presence.NONE
    ) {

        fun createMultiSelectItem(
            context: Context,
            tagSpanFactory: (Context, String, String, String) -> TagSpan
        ) = when (type) {
            UserType.USER -> MultiSelectItem.createUserItem(
                context, id, title, avatarUrl, presence, tagSpanFactory
            )
            // Phone entries skip the avatar path: both the start view and the chip use the
            // dial-out icon, and an empty subtitle is passed as null.
            UserType.PHONE -> MultiSelectItem(
                id,
                title,
                if (subtitle == "") null else subtitle,
                makeStartView = {
                    ImageView(context).apply {
                        setImageResource(R.drawable.ic_dial_out)
                    }
                },
                makeTagSpan = {
                    TagSpan(context, title, id, false, TagView.Appearance.standard).apply {
                        startDrawable = context.getDrawable(R.drawable.ic_dial_out)
                    }
                }
            )
        }

        enum class UserType {
            USER, PHONE
        }

        companion object {

            fun user(userId: String, userName: String, avatarUrl: String = "", presence: Presence = Presence.NONE) =
                MultiSelectUserItem(UserType.USER, userId, userName, avatarUrl = avatarUrl, presence = presence)

            fun phone(phoneId: String, phoneNumber: String, phoneSubtitle: String = "") =
                MultiSelectUserItem(UserType.PHONE, phoneId, phoneNumber, subtitle = phoneSubtitle)
        }
    }

    /**
     * For users this calls the tag factory, so each suggestion shown creates or reuses a cached
     * chip and starts a new avatar load.
     */
    override fun setSuggestions(queryText: String, userSuggestions: List<MultiSelectUserItem>) {
        setSuggestions(
            queryText,
            MultiSelectQueryResult.items(userSuggestions.map { it.createMultiSelectItem(context, ::userTagSpanFactory) })
        )
    }

    private fun SuggestionDataSource.convertToMultiSelectSuggestionDataSource(
        fullScreenUserSuggestionContainer: UserSuggestionContainer
    ) = ConvertToMultiSelectSuggestionDataSource(this, fullScreenUserSuggestionContainer)

    private fun getCorrectlySizedUserAvatarPlaceholderDrawable(): Drawable {

        // Render the placeholder avatar into a 16dp bitmap

        val avatarPlaceholderDrawable = context.getDrawable(R.drawable.ic_default_avatar)!!

        val pixelSize = context.resolveDimen(16f)

        val bitmap = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Setting bounds to the whole canvas makes the drawable fill the bitmap exactly.
        avatarPlaceholderDrawable.setBounds(0, 0, canvas.width, canvas.height)
        avatarPlaceholderDrawable.draw(canvas)

        return BitmapDrawable(resources, bitmap)
    }

    private fun userTagSpanFactory(tagContext: Context, userId: String, userName: String, userAvatarUrl: String): TagSpan {

        // A cached chip is returned unchanged, so a new userName for the same id does not alter
        // its label.
        if (tagMap.containsKey(userId)) {
            // Reload the avatar even when the tag already exists
            loadAvatarForTag(tagContext, userAvatarUrl, userId)

            return tagMap[userId]!!
        }

        val newTagSpan = TagSpan(tagContext, userName, userId, false, TagView.Appearance.standard).apply {
            startDrawable = userAvatarPlaceholder
        }

        tagMap[userId] = newTagSpan

        loadAvatarForTag(tagContext, userAvatarUrl, userId)

        return newTagSpan
    }

    /**
     * The returned Job is not used by either caller in this class.
     */
    private fun loadAvatarForTag(context: Context, avatarUrl: String, tagId: String): Job {
        return launch {
            // The load runs on the IO dispatcher; if it fails, getOrNull gives null and the chip
            // keeps the placeholder.
            val loadedDrawable = withContext(Dispatchers.IO) {
                ImageLoader().load(
                    context,
                    ImageModel.URL(avatarUrl),
                    transformation = Transformation.Circular
                ).asBitmap(Size.Modified(tagAvatarHeightWidth, tagAvatarHeightWidth)).getOrNull()
            }

            // If the chip was removed in the meantime, for example by a detach clearing tagMap,
            // the safe call skips the update.
            loadedDrawable?.let { tagMap[tagId]?.startDrawable = BitmapDrawable(resources, it) }

            // Redraw the tag with the loaded avatar
            multiSelectView.invalidateTag(tagId)
        }
    }
}
