/*
 * Converts editor Content into Android spanned text and back. Rendering picks a RenderFactory per
 * content type, preferring one registered through registerFor over the default visitor, and falls
 * back to the UNKNOWN type's render when rendering throws. Conversion back collects mention and
 * emoji spans as holders and sorts them by start, end and emoji weight. It fills the gaps between
 * them with text and hard-break holders, split at mark, URL and line-break boundaries, and turns
 * each holder into Content with its type's render. Registered factories affect both directions and
 * the result of isContentSupported.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.StrictLifecycleCoroutineScope
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.RenderFactoryVisitor
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.WeightSpan
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.UnsupportedContentFactory
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * Renders [Content] to [Spanned] text and converts spanned text back to [Content].
 */
@Suppress("TooManyFunctions")
class Renderer private constructor(
    private val lifecycleOwner: LifecycleOwner?,
    context: Context,
    internal val analyticsContextProvider: AnalyticsContextProvider?,
    rendersHandler: NativeRendererRendersHandler
) : BaseRenderer(context), NativeRendererRendersHandler by rendersHandler {

    // Constructor with default arguments
    @Suppress("LongParameterList")
    constructor(
        context: Context,
        imageGetter: Html.ImageGetter? = null,
        emojiGetter: EmojiGetter? = null,
        analyticsContextProvider: AnalyticsContextProvider? = null,
        cloudConfig: CloudConfig? = null,
        nativeRendererConfig: NativeRendererConfig = NativeRendererConfig(),
        profileFetcherFactory: ProfileFetcherFactory? =
            cloudConfig?.takeIf { config ->
                nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled
            }?.let { config -> CloudProfileFetcherFactory(config) },
        lifecycleOwner: LifecycleOwner? = (context.resolveActivity() ?: context) as? LifecycleOwner,
        scope: CoroutineScope = if (lifecycleOwner != null) {
            // The scope is tied to the resolved lifecycle owner when the context or its activity
            // is one.
            StrictLifecycleCoroutineScope(lifecycleOwner)
        } else {
            DefaultSmartLinkCoroutineScope()
        }
    ) : this(
        lifecycleOwner,
        context,
        analyticsContextProvider,
        NativeRendererRendersHandler(
            context,
            imageGetter,
            emojiGetter,
            cloudConfig,
            nativeRendererConfig,
            profileFetcherFactory,
            scope
        )
    )

    /**
     * Overrides keyed by type. They are checked before the defaults, and append also asks them to
     * wrap content.
     */
    private val factories: MutableMap<Type, RenderFactory> = HashMap()

    /**
     * Supplies the factory for any type that has no registered override.
     */
    private val defaultFactories = RenderFactoryVisitor(
        rendersHandler = rendersHandler,
        analyticsContextProvider = analyticsContextProvider
    )

    /**
     * Each call creates a fresh TypeRender from the chosen factory and hands it this renderer.
     */
    internal fun createTypeRender(type: Type): TypeRender = getRenderFactory(type).createTypeRender(this)

    private fun getRenderFactory(type: Type) = factories[type] ?: defaultFactories.provideTypeRender(type)

    /**
     * Registering again for the same type replaces the earlier factory.
     */
    fun registerFor(type: Type, factory: RenderFactory) {
        factories[type] = factory
    }

    /**
     * If the type's render throws, the error is logged and the same content is rendered again as
     * UNKNOWN into the same Editable; anything the failed render had already appended to out is
     * not removed.
     */
    override fun from(out: Editable, content: Content) {
        try {
            createTypeRender(content.type).render(out, content)
        } catch (exception: Exception) {
            Sawyer.unsafe.w(TAG, exception, "Unable to render $content proceed with Unsupported content message")
            createTypeRender(Type.UNKNOWN).render(out, content)
        }
    }

    fun from(content: Content): Spanned = SpannableStringBuilder().apply {
        from(this, content)
    }

    /**
     * Starts a new document, appends the whole spanned text as one block and builds the result.
     */
    fun to(spanned: Spanned): Content {
        return append(spanned, Content.document()).build()
    }

    /**
     * Transforms a spanned string, or a subset of a spanned string, into content
     * appended to the given DocumentBuilder, which is then returned.
     */
    fun append(spanned: Spanned, builder: DocumentBuilder): DocumentBuilder {
        // The first registered factory that returns a non-null wrapper supplies the block to fill,
        // in HashMap iteration order when several would; otherwise a plain paragraph is used.
        var paragraphBuilder = factories.values.firstNotNullOfOrNull { factory ->
            factory.wrapContentIfNeeded(spanned, builder)
        } ?: builder.paragraph()

        // pos is the end of the last converted holder. A holder starting before pos overlaps
        // converted text and is skipped: with a mention [0,5) and an emoji [2,3), pos becomes 5
        // and the emoji is dropped.
        var pos = 0
        val holders = filterAndSort(spanned)
        holders.forEach { holder ->
            if (holder.start >= pos && pos < spanned.length) {
                val content = to(spanned, holder)
                paragraphBuilder.content(content)
                pos = holder.end
            }
        }

        return paragraphBuilder.appendToDocument()
    }

    /**
     * One run [start, end) of the spanned text, the span it came from (null for text and hard
     * breaks), and the content type it converts to.
     */
    @Suppress("TooManyFunctions")
    protected class Holder(val start: Int, val end: Int, val span: Any?, val type: Type)

    private fun filterAndSort(spanned: Spanned): MutableList<Holder> = spanned.getSpans(
        0,
        spanned.length,
        Any::class.java
    ).asList()
        .let { all -> filter(spanned, all) }
        .sortedWith(HolderComparator(::getHolderWeight))
        .toMutableList()
        .also { holders ->
            var pos = 0
            // When several text holders are inserted at i, the index can land on an inserted or
            // already visited holder. The pos check then finds no gap, so nothing is inserted
            // twice.
            var i = 0
            while (i < holders.size) {
                val holder = holders[i]
                if (pos < holder.start) {
                    val textHolders = getTextHolders(spanned, pos, holder.start)
                    holders.addAll(i, textHolders)
                    i++
                }
                // maxOf keeps a nested holder from moving pos back before the end of its enclosing
                // one.
                pos = maxOf(pos, holder.end)
                i++
            }
            if (pos < spanned.length) {
                holders.addAll(getTextHolders(spanned, pos, spanned.length))
            }
        }

    /**
     * Only emoji spans that are WeightSpans carry a weight; every other holder weighs 0.
     */
    private fun getHolderWeight(holder: Holder): Int {
        return if (holder.type == Type.EMOJI) {
            holder.span.let { it as? WeightSpan }?.weight ?: 0
        } else {
            0
        }
    }

    /**
     * Splits [from, to) into runs ending at each mark or URL span transition or line-break
     * boundary, so each run has uniform marks and links.
     */
    private fun getTextHolders(spanned: Spanned, from: Int, to: Int): List<Holder> {
        val result = mutableListOf<Holder>()
        // Span classes whose transitions split text runs
        val breakingSpanClasses = listOf(
            MarkSpan::class.java,
            URLSpan::class.java
        )

        val wrapper = SpannedWrapper(spanned, breakingSpanClasses)

        var totalLength = from
        while (totalLength < to) {
            val next = wrapper.nextSpanTransitionOrLineBreak(totalLength, to)

            // The type depends only on a run's first character. Line-break boundaries include each
            // newline and the index after it, so a run starting at '\n' is exactly that one
            // character.
            val holder = if (spanned[totalLength] == '\n') {
                Holder(
                    start = totalLength,
                    end = next,
                    type = Type.HARDBREAK,
                    span = null
                )
            } else {
                Holder(
                    start = totalLength,
                    end = next,
                    type = Type.TEXT,
                    span = null
                )
            }

            result.add(holder)

            totalLength = next
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod", "UnsafeCallOnNullableType")
    private fun filter(spanned: Spanned, all: List<Any>): MutableList<Holder> {
        return mutableListOf<Holder>().apply {
            all.forEach {
                val type: Type? = when {
                    it is MentionSpan -> Type.MENTION
                    it is EmojiSpan || it is StandardEmojiMarker || it is UnknownEmojiMarker -> Type.EMOJI
                    else -> null
                }
                type?.let { safeType ->
                    add(
                        Holder(
                            start = spanned.getSpanStart(it),
                            end = spanned.getSpanEnd(it),
                            span = it,
                            type = safeType
                        )
                    )
                }
            }
        }
    }

    /**
     * The render receives only the holder's slice of the text plus its span, which is null for
     * text and hard breaks.
     */
    private fun to(spanned: Spanned, next: Holder): Content {
        return createTypeRender(next.type)
            .toContent(spanned.subSequence(next.start, next.end) as Spanned, next.span)
    }

    fun isContentSupported(content: Content): Boolean {

        // Table types are unsupported even when a factory is registered for them, as is any type
        // whose factory is UnsupportedContentFactory.
        val notSupportedContent = UNSUPPORTED_CONTENT_TYPES.contains(content.type) || (getRenderFactory(content.type) == UnsupportedContentFactory)
        if (notSupportedContent) {
            return false
        }

        // Children are checked recursively, and any unsupported child makes the whole tree
        // unsupported; content without children passes.
        content.content?.let {
            for (currentContent in it) {
                if (!isContentSupported(currentContent)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Orders holders by ascending start, then end, then weight. Two emoji holders at [4,6) with
     * weights 2 and 1 sort weight 1 first, and append then converts only that one.
     */
    private class HolderComparator(private val getWeight: (Holder) -> Int) : Comparator<Holder> {
        override fun compare(o1: Holder, o2: Holder): Int {
            return (o1.start - o2.start).let { diffStart ->
                if (diffStart == 0) o1.end - o2.end else diffStart
            }.let { diffEnd ->
                if (diffEnd == 0) getWeight(o1) - getWeight(o2) else diffEnd
            }
        }
    }

    /**
     * Finds run boundaries in a {@link Spanned} object, splitting at transitions of the given
     * span classes and at line breaks.
     */
    private class SpannedWrapper(private val spanned: Spanned, private val classes: List<Class<*>>) {

        /**
         * Returns the index of the next transition after {@code start} of any of the given span classes,
         * or the next line break index if that comes sooner, but not beyond {@code limit}.
         */
        fun nextSpanTransitionOrLineBreak(start: Int, limit: Int): Int {
            // Starts from the nearest mark or URL transition, capped at limit.
            var nextTransition = nextSpanTransition(start, limit)

            // Check the next line-breaking indices and see if we need to break sooner
            var transitionIndex = Collections.binarySearch(lineBreaks, start)
            // binarySearch returns the index when start is found and -(insertion point)-1
            // otherwise. Either way this yields the first boundary strictly after start: with
            // boundaries [1,2,3], start 0 gives -1, then 0, and boundary 1.
            transitionIndex = if (transitionIndex < 0) Math.abs(transitionIndex + 1) else transitionIndex + 1
            // With no boundary after start, only span transitions and limit apply; a boundary past
            // limit loses to the min.
            if (transitionIndex < lineBreaks.size) {
                val lineBreakIndex = lineBreaks[transitionIndex]
                nextTransition = min(nextTransition, lineBreakIndex)
            }

            return nextTransition
        }

        private fun nextSpanTransition(start: Int, limit: Int): Int {
            // nextSpanTransition returns limit when a class has no transition in range, so limit
            // is the upper bound.
            var nextTransition = limit
            for (type in classes) {
                nextTransition = min(nextTransition, spanned.nextSpanTransition(start, limit, type))
            }
            return nextTransition
        }

        /**
         * Holds, in ascending order, the index of every newline plus the index right after each
         * run of newlines. For "a\n\nb" that is [1,2,3].
         */
        private val lineBreaks: ArrayList<Int> = arrayListOf<Int>().also { lineBreaks ->
            var index = 0
            while (index < spanned.length) {
                if (spanned[index] == '\n') {
                    while (index < spanned.length && spanned[index] == '\n') {
                        lineBreaks.add(index++)
                    }
                    // The index after a newline run starts the next run and can equal
                    // spanned.length.
                    lineBreaks.add(index)
                }
                index++
            }
        }
    }

    companion object {
        private const val TAG = "Renderer"

        private val UNSUPPORTED_CONTENT_TYPES = setOf(
            Type.TABLE,
            Type.TABLECELL,
            Type.TABLEHEADER,
            Type.TABLEROW
        )
    }

    /**
     * Used when no lifecycle owner resolves. It runs on the main dispatcher, and its supervisor
     * job keeps one failing child from cancelling the others.
     */
    private class DefaultSmartLinkCoroutineScope : CoroutineScope {
        private val job: Job = SupervisorJob()

        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
    }
}
