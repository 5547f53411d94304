/*
 * Feeds an Android AdapterView with emoji rows, inflating emoji_item and reusing recycled views
 * through a holder kept in each view's tag. getItem passes the stored entry through
 * emojiPreferences.getSkinTone before it is shown, while getParentEmoji returns the entry
 * untouched. setItems replaces the list and calls notifyDataSetChanged so the view redraws.
 */
package com.atlassian.mobilekit.module.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

internal class EmojiAdapter(
    private val emojiLoadingBridge: EmojiLoadingBridge?,
    private val emojiPreferences: EmojiPreferences
) : BaseAdapter() {

    private var items: List<Emoji> = emptyList()

    /**
     * Takes the preferences from DefaultEmojiPreferences.getSharedInstance for the given context.
     */
    constructor(emojiLoadingBridge: EmojiLoadingBridge?, context: Context) : this(
        emojiLoadingBridge = emojiLoadingBridge,
        emojiPreferences = DefaultEmojiPreferences.getSharedInstance(context)
    )

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Emoji {
        return emojiPreferences.getSkinTone(items[position])
    }

    /**
     * Ids are only positions, so they stop matching an emoji once setItems replaces the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view = convertView
        val holder: EmojiHolder
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_item, parent, false)
            holder = EmojiHolder(view, emojiLoadingBridge)
            view.tag = holder
        } else {
            // The cast works because every view this adapter hands out gets an EmojiHolder tag
            // when it is inflated.
            holder = view.tag as EmojiHolder
        }

        // Binds the getItem result rather than the raw entry, so each row shows what getSkinTone
        // returns for it.
        holder.bind(getItem(position))
        return view
    }

    private class EmojiHolder(private val itemView: View, private val emojiLoadingBridge: EmojiLoadingBridge?) {

        fun bind(emoji: Emoji) {
            val text = itemView.findViewById<TextView>(R.id.fullName)
            // capitalize upper-cases only the first character; the rest of the name stays as it
            // is.
            text.text = emoji.name.capitalize()

            val shortName = itemView.findViewById<TextView>(R.id.shortName)
            shortName.text = emoji.shortName

            // With a null bridge only the two text fields are filled.
            emojiLoadingBridge?.loadEmojiInto(emoji, itemView.findViewById<ImageView>(R.id.img))
        }
    }

    fun setItems(items: List<Emoji>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Unlike getItem, this skips getSkinTone and returns the entry exactly as it was passed to
     * setItems.
     */
    fun getParentEmoji(position: Int): Emoji {
        return items[position]
    }
}
