/*
 * Provides a FrameLayout that renders editor Content as native child views and reports analytics
 * for creation and rendering. Assigning content, whether directly, through loadContent or clear,
 * or from restored state, replaces the single child view with a freshly processed one. It then
 * registers a one-shot draw listener that reports render completion and fires the pending load
 * callback. The content is saved as JSON in the instance state and parsed back on restore.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.customview.view.AbsSavedState

import com.atlassian.mobilekit.androidextensions.isActivityDestroyed
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.core.RendererView
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * The defaulted parameters let the public constructor obtain the DI component from the context and
 * build the tracker before the superclass call needs it.
 */
class NativeRendererView private constructor(
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    context: Context,
    private val rendererComponent: NativeRendererComponent =
        ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java),
    internal val analyticsTracker: RendererAnalyticsTracker =
        RendererAnalyticsTracker(rendererComponent.analyticsContextProvider(), PlatformType.NATIVE)
    // Creation tracking starts before the underlying view is constructed
) : FrameLayout(context.also { analyticsTracker.trackCreationStart() }, attrs, defStyleAttr, defStyleRes), RendererView {

    // The overloads give Java callers and XML inflation the usual view constructor signatures.
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
    ) : this(attrs, defStyleAttr, defStyleRes, context)

    // Created once per view and reused by every content update.
    internal val renderer: Renderer = rendererComponent.createRenderer()
    private val contentProcessor = ContentProcessor(analyticsTracker = analyticsTracker)

    // The initializer writes the backing field directly, so no views are built during
    // construction; only later assignments run updateViews.
    var content: Content = Content.emptyContent()
        set(value) {
            field = value
            updateViews()
        }

    // Passed to the content processor on each update, so a change takes effect only when content
    // is next set.
    var maxHeight: Int = 0

    // The setter parses the JSON and assigns content, which re-renders the view immediately.
    private var contentJson: String
        get() = content.toJson()
        set(value) {
            content = ContentParser.fromJson(value)
        }

    init {
        analyticsTracker.trackRendererStarted()

        context.obtainStyledAttributes(attrs, R.styleable.NativeRendererView).apply {
            // Reads android:maxHeight from XML; 0 when the attribute is absent.
            maxHeight = getDimensionPixelSize(R.styleable.NativeRendererView_android_maxHeight, 0)
            recycle()
        }

        analyticsTracker.trackCreationComplete()
    }

    internal var contentLoadingCallback: (() -> Unit)? = null

    // Content is set, and views rebuilt, before the callback is stored; the callback is only
    // invoked later from the draw listener registered during that rebuild.
    override fun loadContent(contentJson: String, callback: (() -> Unit)?) {
        this.contentJson = contentJson
        contentLoadingCallback = callback
    }

    override fun clear() {
        content = Content.emptyContent()
    }

    private fun updateViews() {
        analyticsTracker.trackRenderStart(content)

        // Leaves exactly one child, the processed content view.
        removeAllViews()
        addView(contentProcessor.processForViewAndBindNoAnalytics(content, renderer, maxHeight))

        // With a destroyed activity no draw listener is registered, so no completion is tracked
        // and the stored callback is not invoked.
        if (context.isActivityDestroyed()) return

        viewTreeObserver.apply {
            if (isAlive) {
                // Reports render completion once, on the first draw after the content is added
                addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                    // Guards against repeat calls, because removal of the listener is deferred to
                    // a later post.
                    var invoked = false
                    override fun onDraw() {
                        if (invoked) return
                        if (context.isActivityDestroyed()) return
                        if (!viewTreeObserver.isAlive) return

                        invoked = true

                        analyticsTracker.trackRenderComplete()
                        contentLoadingCallback?.invoke()
                        contentLoadingCallback = null

                        // Android does not allow removing an OnDrawListener from inside onDraw, so
                        // the removal is posted. The observer is fetched again because the one
                        // captured earlier may no longer be alive.
                        post { viewTreeObserver.removeOnDrawListener(this) }
                    }
                })
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable = NativeRendererViewSavedState(
        super.onSaveInstanceState(), contentJson
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as NativeRendererViewSavedState).apply {
            // A null saved string falls back to empty content, and the assignment re-renders the
            // view.
            contentJson = content ?: Content.emptyContent().toJson()
            super.onRestoreInstanceState(superState)
        }
    }

    private class NativeRendererViewSavedState : AbsSavedState {

        val content: String?

        constructor(superState: Parcelable?, content: String?) : super(superState ?: EMPTY_STATE) {
            this.content = content
        }

        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
            // Must read the string in the same order writeToParcel writes it, after the parent
            // state.
            content = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(content)
        }

        companion object {
            public @JvmField val CREATOR = object : Parcelable.Creator<NativeRendererViewSavedState> {
                override fun createFromParcel(parcel: Parcel): NativeRendererViewSavedState =
                    NativeRendererViewSavedState(parcel, NativeRendererViewSavedState::class.java.classLoader)

                override fun newArray(size: Int): Array<NativeRendererViewSavedState?> =
                    arrayOfNulls(size)
            }
        }
    }
}
