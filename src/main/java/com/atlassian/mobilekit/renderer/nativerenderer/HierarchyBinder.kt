/*
 * Turns a document into a flat list of views inside one container. bind clears the container, then
 * traverse enters only the DOC node and passes each top-level child to the ContentProcessor. A
 * child becomes a view only when exactly one holder comes back; that view is inflated, bound and
 * added, wrapped in a HorizontalScrollView when its type is scrollable. When maxHeightPx is
 * non-zero, each added view is measured and its height plus the text margin is added to a total
 * stored in a tag on a MaxHeightLinearLayout container. Traversal stops once that total goes over
 * the limit.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.renderer.widgets.MaxHeightLinearLayout

/**
 * The total lives in a view tag, so it belongs to the container rather than the binder. A missing
 * or non-Int tag reads as 0.
 */
private val ViewGroup.childrenMeasuredHeight: Int
    get() {
        val tag = getTag(R.id.tag_measured_children_height)
        return (tag as? Int) ?: 0 // default starts from zero height
    }

private fun ViewGroup.addToChildrenMeasuredHeight(add: Int) {
    setTag(R.id.tag_measured_children_height, childrenMeasuredHeight + add)
}

private fun ViewGroup.resetChildrenMeasuredHeight() = setTag(R.id.tag_measured_children_height, 0)

internal class HierarchyBinder(
    private val processor: ContentProcessor,
    private var maxHeightPx: Int = 0,
) : ContentProcessor.Binder<ViewGroup, Content> {
    override val viewType = R.layout.composite_content
    // Reloaded on each bind. applyMaxHeight adds it once per child to that child's measured
    // height.
    private var textContentMarginPx = 0

    override fun bind(model: Content, view: ViewGroup, renderer: Renderer) {
        textContentMarginPx = view.context.getDimenPixels(R.dimen.text_content_margin)
        // reset values used to calculate constraints for child views
        view.apply {
            // Removes views left by an earlier bind so that rebinding does not append duplicates.
            // The height total is reset together with them.
            removeAllViews()
            (this as? MaxHeightLinearLayout)?.apply {
                resetChildrenMeasuredHeight()
                maxHeight = maxHeightPx
            }
        }

        traverse(model, view, renderer)
    }

    private fun traverse(model: Content, view: ViewGroup, renderer: Renderer) {
        // parent of the children is where the node conversion stops
        if (goInside(model.type, model, view, renderer)) {
            model.content?.forEach { child ->
                // break after any sibling view already met the constraint
                if ((view as? MaxHeightLinearLayout)?.let {
                        // The check runs before each child, so the child that crosses the limit is
                        // still added. For example, with a limit of 500, a margin of 0 and heights
                        // 200, 250 and 100, the total reaches 550 after the third child, so the
                        // fourth is skipped. A total of exactly 500 does not stop traversal.
                        maxHeightPx > 0 && (view.childrenMeasuredHeight > maxHeightPx)
                    } == true
                ) {
                    return
                }
                traverse(child, view, renderer)
            }
        }
    }

    private fun goInside(type: Type?, content: Content, parent: ViewGroup, renderer: Renderer): Boolean {
        // DOC returns true so its children are visited; every other node returns false, so only
        // one level below the doc is rendered.
        if (type == Type.DOC) {
            // nothing to do in the doc Node - go in
            return true
        }

        val holders = processor.process(content)
        if (holders.size == 1) {
            bind(holders.first(), parent, renderer)
        }

        // any node other than the doc is not traversed further
        return false
    }

    internal fun <V : View, M> bind(holder: ContentProcessor.Holder<V, M>, parent: ViewGroup, renderer: Renderer) {
        val binder = holder.binder
        // The view is inflated without attaching it, so the binder fills it before addView. The
        // unchecked cast to V relies on the layout's root matching the binder's view type.
        val view = LayoutInflater.from(renderer.context).inflate(binder.viewType, parent, false) as V
        binder.bind(holder.content, view, renderer)

        val contentType = (holder.content as? Content)?.type

        val addedView = if (contentType?.scrollable == true) {
            HorizontalScrollView(renderer.context).apply { // wrapper for the content to scroll the content
                isHorizontalFadingEdgeEnabled = true
                addView(view)
            }.also {
                // Width is set to WRAP_CONTENT so wide content can exceed the screen and scroll.
                // This cast needs the params from inflation to be MarginLayoutParams.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomMargin = 0
                }
                view.layoutParams = params
            }
        } else {
            view
        }

        parent.addView(addedView)

        if (maxHeightPx != 0) {
            // The inner view is measured here, not the scroll wrapper.
            applyMaxHeight(view, parent)
        }
    }

    private fun applyMaxHeight(child: View, parent: ViewGroup) {
        // EXACTLY at screen width with UNSPECIFIED height gives the child's natural height at full
        // screen width, not at the parent's actual width.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(Resources.getSystem().displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        child.measure(widthSpec, heightSpec)
        (parent as? MaxHeightLinearLayout)?.addToChildrenMeasuredHeight(child.measuredHeight + textContentMarginPx)
    }
}
