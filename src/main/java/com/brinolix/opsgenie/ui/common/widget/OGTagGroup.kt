/*
 * Renders a list of tags as Material chips and reports removal requests to the registered
 * listeners. render is the only place chips are built. Every change to tags, mode or the listener
 * list calls it, and it discards all chips and builds new ones, so no chip outlives a single
 * render.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Shows [tags] as chips. In [Mode.DisplayControlled] a chip gets a remove icon once a listener is
 * added; tapping it only reports [OnTagChangeListener.onTagDelete], and the owner removes the tag
 * by setting the tags again. [Mode.Display] shows no remove icon.
 */
class OGTagGroup : ChipGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * [key] identifies the tag, [value] is its text; the colors are theme attributes.
     */
    data class TagContent(
        val key: String,
        val value: String = key,
        @AttrRes val backgroundColor: Int? = null,
        @AttrRes val textColor: Int? = null
    ) {
        // id and text are other names for key and value and add no state, so equality and copy
        // still depend only on the four constructor values.
        val id: String get() = key
        val text: String get() = value
    }

    enum class Mode { Display, DisplayControlled }

    interface OnTagChangeListener {
        fun onTagAppend(tagGroup: OGTagGroup, tagContent: TagContent)
        fun onTagDelete(tagGroup: OGTagGroup, tagContent: TagContent)
    }

    private val onTagChangeListeners = mutableListOf<OnTagChangeListener>()

    /**
     * The list reference is stored as given. Changing a mutable list that was passed in does not
     * rerender the chips until the property is set again.
     */
    var tags: List<TagContent> = emptyList()
        /**
         * JvmName renames the Java setter so it does not clash with the setTags function below,
         * which would have the same JVM signature.
         */
        @JvmName("updateTags")
        set(value) {
            field = value
            render()
        }

    /**
     * The default is DisplayControlled, so close icons appear as soon as a listener is added
     * unless the mode is changed.
     */
    var mode: Mode = Mode.DisplayControlled
        set(value) {
            field = value
            render()
        }

    fun setTags(tags: List<TagContent>) {
        this.tags = tags
    }

    fun addOnTagChangeListener(listener: OnTagChangeListener) {
        // A listener added twice is stored twice and notified twice for each tap.
        onTagChangeListeners.add(listener)
        render()
    }

    fun removeAllOnTagChangeListeners() {
        onTagChangeListeners.clear()
        render()
    }

    private fun render() {
        // Old chips and their click listeners are dropped each time, so after render the child
        // count equals tags.size.
        removeAllViews()
        tags.forEach { tag ->
            val chip = Chip(context)
            chip.text = tag.text
            // Without a text color attribute, the theme's colorTextTag is used; without a
            // background attribute, the chip keeps its default background.
            chip.setTextColor(context.getColorFromAttr(tag.textColor ?: R.attr.colorTextTag))
            tag.backgroundColor?.let {
                chip.chipBackgroundColor = ColorStateList.valueOf(context.getColorFromAttr(it))
            }
            chip.isCloseIconVisible = mode == Mode.DisplayControlled && onTagChangeListeners.isNotEmpty()
            chip.setOnCloseIconClickListener {
                // The list is copied first, so a listener that adds or removes listeners while
                // being notified does not disturb the loop. Each chip reports the tag it was built
                // for.
                onTagChangeListeners.toList().forEach { it.onTagDelete(this, tag) }
            }
            addView(chip)
        }
    }
}
