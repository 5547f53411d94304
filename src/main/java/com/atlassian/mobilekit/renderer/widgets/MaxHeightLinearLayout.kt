package com.atlassian.mobilekit.renderer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.renderer.core.R

/**
 * A [LinearLayout] that has the behavior of adding a fade ad the bottom of the content
 * when a maxHeight is provided.
 *
 * If the content inside is larger than the maxHeight, the maxHeight is set on this component so the
 * contents inside don't grow bigger than it. If the [tapToExpand] attribute is enabled, then it can
 * receive taps so it has the behavior of expanding the component and fade at the bottom if already collapsed.
 */
open class MaxHeightLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Base internal maxHeight, to be able to restore the component to its original collapsed state
   * if it was previously expanded.
   */
  private var originalMaxHeight: Int? = null

  /**
   * Public maxHeight. This value represents the maxHeight of this component. It starts
   * as 0 to render the full height of the content.
   */
  var maxHeight: Int = 0
    set(value) {
      // Only the first assigned value is kept as the collapsed height, so later changes such as
      // the expand to 0 cannot overwrite the height to restore.
      if (originalMaxHeight == null) {
        originalMaxHeight = value
      }
      // Re-measure and redraw only on a real change, so setting the same value repeatedly costs nothing.
      val changed = value != field
      field = value
      if (changed) {
        requestLayout()
        invalidate()
      }
    }

  /**
   * A boolean that defines if tapping on the view should expand its content or not.
   * This is used in the [onInterceptTouchEvent] method.
   */
  var tapToExpand: Boolean = false

  /**
   * State of the collapse.
   * Null means that there is no collapse state yet (the content has not exceeded the maxHeight).
   * True means that has an active maxHeight and is collapsed with a fade at the end.
   * False means that the component was expanded or asked to collapse again after being collapsed.
   */
  var collapsed: Boolean? = null
    private set

  init {
    originalMaxHeight = if (maxHeight > 0) maxHeight else null
  }

  fun expandIfCollapsed() {
    if (collapsed == true) {
      // Skips drawing the fade until onMeasure turns drawing back on for a collapsed state.
      setWillNotDraw(true)
      collapsed = false
      // The setter records its first value, so a null original is saved and put back to keep the 0
      // below from being recorded as the collapsed height.
      val originalMaxHeight = this.originalMaxHeight
      maxHeight = 0
      this.originalMaxHeight = originalMaxHeight
      // Layout is requested on a later pass rather than inside the current touch dispatch or call.
      post {
        requestLayout()
      }
    }
  }

  fun collapseIfExpanded() {
    if (collapsed == false) {
      setWillNotDraw(true)
      // onMeasure sets this back to true when the content still exceeds the restored maxHeight.
      collapsed = false
      val originalMaxHeight = this.originalMaxHeight
      this.maxHeight = originalMaxHeight ?: 0
      post {
        requestLayout()
      }
    }
  }

  /**
   * Override the default measure spec to cut off the view to the provided maxHeight by [maxHeight]
   *
   * If there is no maxHeight set, measure normally.
   * If the internal content is larger than the maxHeight, set the collapse state and measure view
   * with a fixed height from [maxHeight].
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

    // Prevents an AndroidBidi/Paint.getTextBounds crash while measuring
    try {
      // The first pass measures the natural height of the content, before any limit is applied.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    } catch (e: IndexOutOfBoundsException) {
      Sawyer.safe.wtf(TAG, e, "AndroidBidi/Paint.getTextBounds crash prevented")
    }

    // A maxHeight of 0 means no limit, and the collapse state is left unchanged.
    if (maxHeight == 0) {
      // No maxHeight set, keep the normal measurement.
      return
    }

    // is the current measured height bigger than the maxHeight?
    val currentHeight = measuredHeight
    // Content exactly as tall as maxHeight does not collapse, only taller content does.
    if (maxHeight < currentHeight) {
      this.collapsed = true
      val newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)

      // Prevents an AndroidBidi/Paint.getTextBounds crash while measuring
      try {
        // Measures again with a fixed height, e.g. 500px of content with maxHeight 300 is measured
        // as 300.
        super.onMeasure(widthMeasureSpec, newHeightSpec)
      } catch (e: IndexOutOfBoundsException) {
        Sawyer.safe.wtf(TAG, e, "AndroidBidi/Paint.getTextBounds crash prevented from measuring with maxHeight")
      }

      // The bottom margin of the last child is removed so the content reaches the fade at the bottom
      getChildAt(childCount - 1)?.let {
        // LinearLayout children use LinearLayout.LayoutParams, which extend MarginLayoutParams.
        val param = it.layoutParams as MarginLayoutParams
        param.bottomMargin = 0
        it.layoutParams = param
      }

      // collapsed is true here, so drawing is enabled and draw() paints the fade.
      this.setWillNotDraw(!(collapsed!!))
    }
  }

  /**
   * Lets the view accept invalidations coming from the fade drawable.
   */
  override fun verifyDrawable(who: Drawable): Boolean {
    return super.verifyDrawable(who) || who == fadingEdgeDrawable
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    // The fade bounds are recomputed in draw only when the layout actually changed.
    if (changed) {
      foregroundBoundsChanged = true
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    foregroundBoundsChanged = true
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // The tap is consumed while collapsed, so children do not receive it. After expanding,
    // collapsed is false and touches pass through.
    if (this.tapToExpand && this.collapsed == true && ev?.action == MotionEvent.ACTION_DOWN) {
      this.expandIfCollapsed()
      return true
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun draw(canvas: Canvas) {
    // The fade is drawn after the children, so it sits on top of them.
    super.draw(canvas)

    if (foregroundBoundsChanged) {
      foregroundBoundsChanged = false
      // bounds of this component, so the gravity adjust to the visible box of the full layout
      selfBounds.set(0, 0, right - left, bottom - top)
      // actual calculation of the fading box
      Gravity.apply(
        (Gravity.BOTTOM or Gravity.FILL_HORIZONTAL),
        fadingEdgeDrawable.intrinsicWidth,
        fadingEdgeDrawable.intrinsicHeight,
        selfBounds,
        overlayBounds
      )
      // The fade covers the full width at its intrinsic height, anchored to the bottom edge.
      fadingEdgeDrawable.bounds = overlayBounds
    }

    if (collapsed == true) {
      fadingEdgeDrawable.draw(canvas)
    }
  }

  private var foregroundBoundsChanged = true
  private val selfBounds = Rect()
  private val overlayBounds = Rect()
  /**
   * The drawable is loaded on first use, and this throws if the resource cannot be loaded.
   */
  private val fadingEdgeDrawable: Drawable by lazy {
    context.getDrawable(R.drawable.fading_edge)!!
  }

  companion object {
    const val TAG = "MaxHeightLinearLayout"
  }
}
