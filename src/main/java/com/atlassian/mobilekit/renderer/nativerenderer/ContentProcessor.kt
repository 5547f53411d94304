package com.atlassian.mobilekit.renderer.nativerenderer

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentTraverse
import com.atlassian.mobilekit.module.editor.content.EmojigramCollectingTypeVisitor
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.FixedMarkupView
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.render.list.addListNestLevel

/**
 * This class just just builds native views for [Content] instances.
 * It is just a convenience class you very well might want to write your own processor for more
 * complicated rendering needs.
 *
 * It is up to an implementation to cache resulting views.
 */
@Deprecated(message = "Use NativeRendererView instead to render ADF")
open class ContentProcessor @JvmOverloads constructor(
    private var defaultBinderFactories: Type.Visitor<BinderFactory<*, *>, ContentProcessor> =
            CustomBinders(TextBinderFactory()),
    private var analyticsTracker: RendererAnalyticsTracker? = null) {

    companion object {
        const val TAG = "NativeRendererContentProcessor"
    }

    /**
     * Being used to split the `Content` into multiple chunks.
     */
    var splitter: Splitter? = null
    /**
     * Binder factories at the `Content` type level. Users can register custom binders
     * to (`Type.PARAGRAPH`) or override the default implementations.
     */
    private val binderFactories = HashMap<Type, BinderFactory<*, *>>()

    internal fun process(root: Content): List<Holder<*, *>> {
        // Nest levels and splitting below work on this new Content, not on the root passed in.
        val content = Content(root)

        val list = ArrayList<Holder<*, *>>()

        // Nest levels are added before splitting, so every chunk already carries them.
        addListNestLevel(content)

        // Without a splitter, the whole content becomes a single holder.
        val splits = getSplittedContents(content)
        for (each in splits) {
            // Each chunk is resolved to its binder factory by its own type.
            list.add(getHolder(each, getBinderForContent(each)))
        }
        return list
    }

    /*
     * Processes the given content recursively and builds the hierarchy
     * of the view.
     */
    private fun processForView(root: Content, maxHeightPx: Int = 0): Holder<ViewGroup, Content> =
            Holder(root, HierarchyBinder(this, maxHeightPx))

    /*
     * Processes the given content recursively and builds the hierarchy
     * of the view and binds the data to the view.
     */
    @JvmOverloads
    fun processForViewAndBind(root: Content, renderer: Renderer, maxHeightPx: Int = 0): View {
        // The tracker is created from the first renderer's analytics context provider and then
        // reused for every later call.
        val tracker = analyticsTracker ?: RendererAnalyticsTracker(renderer.analyticsContextProvider,
                PlatformType.NATIVE).also { analyticsTracker = it }
        tracker.trackRenderStart(root)
        val view = processForViewAndBindNoAnalytics(root, renderer, maxHeightPx)
        // If the activity is gone or the observer is dead, no listener is added, so render start
        // is tracked but render complete never is.
        if (!view.context.isActivityDestroyed() && view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                private var invoked = false
                override fun onDraw() {
                    // onDraw fires on every frame; this flag limits render-complete tracking to
                    // once per bound view.
                    if (invoked) {
                        return
                    }
                    if (!view.context.isActivityDestroyed() && view.viewTreeObserver.isAlive) {
                        invoked = true
                        tracker.trackRenderComplete()
                        // Removal is posted because Android throws when an OnDrawListener is
                        // removed while draw listeners are being dispatched.
                        view.post {
                            view.viewTreeObserver.removeOnDrawListener(this)
                        }
                    }
                }
            })
        }
        return view
    }

    /**
     * Binds editor text to `view`.
     */
    internal fun bindText(content: Content, view: FixedMarkupView, renderer: Renderer, ) {
        TextBinder().bind(content, view, renderer)
    }

    internal fun processForViewAndBindNoAnalytics(root: Content, renderer: Renderer, maxHeightPx: Int = 0): View {
        val holder = processForView(root, maxHeightPx)
        val binder = holder.binder
        // Inflated with no parent, so the caller must attach the returned view itself.
        val view = LayoutInflater.from(renderer.context).inflate(binder.viewType, null, false) as ViewGroup
        val content = holder.content
        // The binder builds the view hierarchy and binds the content in one step.
        binder.bind(content, view, renderer)
        return view
    }

    private fun getSplittedContents(root: Content): List<Content> =
            splitter?.split(root) ?: listOf(root)

    private fun <T : View, M> getHolder(each: Content, binderFactory: BinderFactory<T, M>): Holder<T, M> {
        val o = binderFactory.convertToModel(each)
        return Holder(o, binderFactory.createBinder())
    }

    private fun getBinderForContent(each: Content): BinderFactory<*, *> {
        val factory = binderFactories[each.type]
        // A binder registered for a type always takes priority over the default visitor.
        return factory ?: defaultBinderFactories.visit(each.type, this)
    }

    fun registerBinder(type: Type, factory: BinderFactory<out View, *>?) {
        // A null factory throws NullPointerException here, so null cannot be used to unregister a
        // type.
        binderFactories[type] = factory!!
    }

    /*
     * Sets the default binders for this processor. All custom registered ones will be
     * left intact. Users should mind that this will override the default TextBinder
     * which is used for binding text.
     *
     * This method should not be invoked unless you know what you're doing.
     */
    fun setDefaultBinderFactories(defaultBinderFactories: Type.Visitor<BinderFactory<out View, *>, ContentProcessor>) {

        this.defaultBinderFactories = defaultBinderFactories
    }

    /**
     * Splitter is like [BinderFactory] in that its job is to convert [Content]
     * to something else, perhaps [View]s, although it's not a binder in any
     * style, type, shape or form.
     */
    interface Splitter {

        /**
         * Returns a list of chunks from the given `root`.
         */
        fun split(root: Content): List<Content>
    }

    interface BinderFactory<V : View, M> {

        /**
         * Converts [Content] to the target model `M`.
         */
        fun convertToModel(content: Content): M

        fun createBinder(): Binder<V, M>
    }

    interface Binder<V : View, M> {

        /**
         * Binds the target model `M' to the given `view`.
         */
        fun bind(model: M, view: V, renderer: Renderer)

        val viewType: Int

    }

    /**
     * Pairs a model with the binder that will later bind it to an inflated view.
     */
    class Holder<V : View, M>(val content: M, val binder: Binder<V, M>)

    internal abstract class BaseContentBinderFactory<V : View> : BinderFactory<V, Content> {

        override fun convertToModel(content: Content): Content = content
    }

    private class TextBinder : Binder<FixedMarkupView, Content> {

        private val wrapped = BaseTextBinder<FixedMarkupView, ContentSupplier>()

        override val viewType: Int
            get() = wrapped.viewType

        override fun bind(model: Content, view: FixedMarkupView, renderer: Renderer) {
            // Task and decision content is laid out with no extra line spacing and a multiplier of
            // 1.
            if (model.type == Type.TASKITEM
                    || model.type == Type.TASKLIST
                    || model.type == Type.DECISIONITEM
                    || model.type == Type.DECISIONLIST) {
                //noinspection PrimitiveLayoutParamsCompat
                view.setLineSpacing(0f, 1f)
            }
            // Runs before the spans are built, so emojigram content is already marked enlarged
            // when the renderer reads the model.
            wrapped.bind(ContentSupplier.wrap(model), view, renderer)
            val builder = SpannableStringBuilder()
            renderer.from(builder, model)
            try {
                view.bindToSpannableStringBuilder(builder)
            } catch (e: ArrayIndexOutOfBoundsException) {
                Sawyer.safe.wtf(TAG, e, "OOB, probably Android bug 26761571")
            }
            // Selection is only turned on, never off, so a reused view keeps an earlier setting.
            if (renderer.nativeRendererConfig.isTextSelectable) {
                view.setTextIsSelectable(true)
            }
        }
    }

    class BaseTextBinder<V : View, T : ContentSupplier> : Binder<V, T> {

        override val viewType: Int = R.layout.text_content

        override fun bind(model: T, view: V, renderer: Renderer) {
            // The text view itself must not consume clicks, long clicks or context clicks.
            view.isClickable = false
            view.isLongClickable = false
            view.isContextClickable = false

            processEmojigrams(model.wrappedContent)
        }

        private fun processEmojigrams(root: Content?) {
            val visitor = EmojigramCollectingTypeVisitor()
            val traverser = ContentTraverse(visitor, ContentTraverse.AndPredicate())
            // A null root does nothing; collected emojigrams are enlarged only when the traversal
            // returns true.
            if (root != null && traverser.traverse(root)) {
                for (each in visitor.collectedContent) {
                    each.edit().markEnlarged(true)
                }
            }
        }
    }

    interface ContentSupplier {

        val wrappedContent: Content

        companion object {

            /**
             * The supplier returns the same Content instance on every access.
             */
            fun wrap(content: Content): ContentSupplier {
                return object : ContentSupplier {
                    override val wrappedContent: Content
                        get() = content
                }
            }
        }
    }

    /**
     * Returns appropriate [BinderFactory] for the given type.
     *
     * This class delegates to default binders in case there is no matching
     * one.
     */
    internal class CustomBinders(val def: BinderFactory<out View, *>) : Type.Visitor<BinderFactory<out View, *>, ContentProcessor> {

        /**
         * Expand and media content get dedicated binders; every other type falls back to def,
         * which is the text binder by default.
         */
        override fun visit(type: Type, arg: ContentProcessor): BinderFactory<out View, *> =
                when {
                    type == Type.EXPAND -> expandView()
                    type == Type.MEDIAGROUP || type == Type.MEDIASINGLE -> mediaGroup(arg)
                    else -> def
                }

        private fun mediaGroup(contentProcessor: ContentProcessor): BinderFactory<out View, *> {
            return object : BaseContentBinderFactory<LinearLayout>() {
                override fun createBinder(): Binder<LinearLayout, Content> {
                    // The media binder receives the processor passed to visit.
                    return MediaGroupBinder(contentProcessor)
                }
            }
        }

        private fun expandView(): BinderFactory<out View, *> {
            return object : BaseContentBinderFactory<ExpandView>() {
                override fun createBinder(): Binder<ExpandView, Content> {
                    return ExpandBinder()
                }
            }
        }
    }

    private class TextBinderFactory : BaseContentBinderFactory<FixedMarkupView>() {

        override fun createBinder(): Binder<FixedMarkupView, Content> {
            return TextBinder()
        }
    }
}
