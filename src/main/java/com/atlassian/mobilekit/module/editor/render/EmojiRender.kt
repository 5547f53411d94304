/*
 * Turns emoji document nodes into styled editable text and back. from resolves a drawable through
 * the handler's EmojiGetter and appends the fallback text or short name under an EmojiSpan, padded
 * and doubled in size when enlarged. When the getter finds no drawable, it appends the text under
 * an UnknownEmojiMarker that holds the original node and asks the refresh callback about the short
 * name. toContent reverses this by span type: it rebuilds a node from EmojiSpan fields, returns
 * the stored node, or derives an id from Unicode code points. The Handler supplies the getter and
 * a replaceable refresh callback.
 */
package com.atlassian.mobilekit.module.editor.render

import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.util.Pair
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.service.RefreshCallback
import com.atlassian.mobilekit.module.emoji.toEmojiCodePoints
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class EmojiRender(renderer: BaseRenderer, private val handler: EmojiRender.Handler) : TypeRender(renderer) {

    /**
     * With no getter nothing is appended at all. With a getter but no drawable, plain text goes in
     * under an UnknownEmojiMarker and a refresh is requested.
     */
    override fun from(out: Editable, content: Content) {
        val emojiResult = getEmojiResult(content)
        val shouldEnlargeEmoji = isEnlarged(content)
        val emojiText = emojiResult.first

        emojiResult.second?.let {
            if (shouldEnlargeEmoji) {
                addEnlargedEmoji(out, emojiText, it)
            } else {
                addEmoji(out, emojiText, it)
            }
        } ?: run {
            if (handler.getEmojiGetter() != null) {
                out.append(emojiText)
                out.setSpan(UnknownEmojiMarker(content), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Returning here also skips the refresh request.
                return
            }
            // Reached only when a getter exists but matched no drawable; a null refresh callback
            // makes this a no-op.
            refreshEmojiMetaData(content)
        }
    }

    private fun addEmoji(editable: Editable, emojiText: String, emojiImage: ImageSpan) {
        editable.append(emojiText)
        editable.setSpan(emojiImage, start, editable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Wraps the emoji in zero-width spaces, so the image span covers only the emoji text, one
     * character in from each end, while the size span covers all three parts. E.g. with start 5 on
     * a five-character editable and text ":a:", the length becomes 10, the image spans 6..9 and
     * the size 5..10.
     */
    private fun addEnlargedEmoji(editable: Editable, emojiText: String, emojiImage: ImageSpan) {
        editable.append(ZERO_WIDTH_SPACE)
        editable.append(emojiText)
        editable.append(ZERO_WIDTH_SPACE)
        editable.setSpan(emojiImage, this.start + 1, editable.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.setSpan(RelativeSizeSpan(ENLARGED_EMOJI_SCALE.toFloat()), this.start, editable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The drawable is looked up by id first and by short name only if that yields null, taking the
     * enlarged variant of each lookup when enlarging. The span is null when there is no getter or
     * no drawable.
     */
    private fun getEmojiResult(content: Content): Pair<String, ImageSpan?> {
        val id = getId(content)
        val shortName = getShortName(content)
        val fallback = getFallback(content)
        val emojiText = getEmojiText(shortName, fallback)
        val shouldEnlargeEmoji = isEnlarged(content)
        val emojiGetter = handler.getEmojiGetter()
        return if (emojiGetter == null) {
            Pair(emojiText, null)
        } else {
            val drawable = (if (shouldEnlargeEmoji) emojiGetter.getEnlargedDrawableById(id) else emojiGetter.getDrawableById(id))
                    ?: (if (shouldEnlargeEmoji) emojiGetter.getEnlargedDrawable(shortName) else emojiGetter.getDrawable(shortName))
            val emojiImage = drawable?.let {
                EmojiSpan(it, emojiText, id, fallback, shortName)
            }
            Pair(emojiText, emojiImage)
        }
    }

    /**
     * Checks if there is any content on fallback and sets it as emoji text,
     * instead of shortname
     */
    private fun getEmojiText(source: String, fallback: String): String =
        if (!TextUtils.isEmpty(fallback)) fallback else source

    private fun refreshEmojiMetaData(content: Content) {
        val shortName = getShortName(content)
        handler.getEmojiRefreshCallback()?.refresh(shortName)
    }

    private fun getShortName(content: Content) = Content.getAttrOrEmptyString(content, "shortName")

    private fun getId(content: Content) = Content.getAttrOrEmptyString(content, "id")

    private fun getFallback(content: Content) = Content.getAttrOrEmptyString(content, "text")

    /**
     * toBoolean is true only for "true" in any letter case, so any other value or a missing
     * attribute means normal size.
     */
    private fun isEnlarged(content: Content) = Content.getAttrOrEmptyString(content, "enlarge").toBoolean()

    /**
     * Maps a span back to a document node. Unrecognised spans are reported through Sawyer and
     * degrade to plain text of the covered substring.
     */
    override fun toContent(substring: Spanned, span: Any?): Content {
        return when (span) {
            is EmojiSpan -> {
                val id: String = span.id
                Content.emoji(id, span.shortName, span.fallback)
            }
            is UnknownEmojiMarker -> span.emoji
            is StandardEmojiMarker -> convertUnicodeEmoji(substring)
            else -> {
                Sawyer.safe.wtf(TAG, IllegalStateException(), "Span must be one of supported emoji spans or markers")
                Content.plainText(substring.toString())
            }
        }
    }

    companion object {
        private const val TAG = "EmojiRender"
        private const val ZERO_WIDTH_SPACE = '\u200B'
        private const val ENLARGED_EMOJI_SCALE = 2

        /**
         * Only the first emoji sequence found is used. Its code points become hex strings joined
         * by "-" to form the id, and the whole substring serves as both short name and fallback.
         * With no emoji found, the result stays plain text.
         */
        private fun convertUnicodeEmoji(emojiValue: Spanned): Content {
            val codepointsList = emojiValue.toEmojiCodePoints()
            if (codepointsList.isNotEmpty()) {
                val codepoints = codepointsList[0].map { it.toHex() } // as hex strings for emoji id
                val id = codepoints.joinToString("-")
                val shortName = emojiValue.toString()
                return Content.emoji(id, shortName, shortName)
            } else {
                return Content.plainText(emojiValue.toString())
            }
        }
    }

    /**
     * A null getter makes from append nothing.
     */
    interface Handler {

        fun getEmojiGetter(): EmojiGetter?
        fun getEmojiRefreshCallback(): RefreshCallback<String>?
        fun setEmojiRefreshCallback(callback: RefreshCallback<String>?)
    }

    /**
     * The getter is fixed at construction, while the refresh callback can be swapped or cleared
     * later.
     */
    class DefaultHandler(private val emojiGetter: EmojiGetter?, private var emojiRefreshCallback: RefreshCallback<String>? = null) : Handler {
        override fun getEmojiGetter() = emojiGetter
        override fun getEmojiRefreshCallback() = emojiRefreshCallback
        override fun setEmojiRefreshCallback(callback: RefreshCallback<String>?) {
            emojiRefreshCallback = callback
        }
    }
}
