/*
 * Shows one Emoji as a typeahead row, putting its short name in a text view and passing image
 * loading to the supplied bridge.
 */
package com.atlassian.mobilekit.module.emoji

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.atlassian.mobilekit.fabric.recycler.ViewHolder

class EmojiTypeaheadViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int, private val imageLoader: EmojiLoadingBridge) : ViewHolder<Emoji>(parent, layoutId) {

    /**
     * The layout given as layoutId must contain both of these view ids.
     */
    private val shortName: TextView = itemView.findViewById(R.id.shortName)
    private val emojiImage: ImageView = itemView.findViewById(R.id.emojiImage)

    override fun bindTo(item: Emoji) {
        shortName.text = item.shortName
        imageLoader.loadEmojiInto(item, emojiImage)
    }
}
