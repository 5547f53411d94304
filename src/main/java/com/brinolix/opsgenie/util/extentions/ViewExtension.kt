/*
 * Extension functions for views: fading views in and out, turning an EditText's interactivity on
 * or off, tinting a toolbar navigation icon, showing a view only while a scrolling container is
 * scrolled away from its top, and filling an OGTagGroup from lists. updateVisibility combines a
 * direct visibility change with the appear and disappear fades. Each fade cancels any running
 * animation before it starts its own 250 ms alpha animation.
 */
package com.brinolix.opsgenie.util.extentions

import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.ScrollView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.ui.common.callback.SimpleAnimationListener
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

/**
 * A null argument leaves that aspect unchanged. When isVisible is false, the view is set to GONE
 * and appeared is ignored. For example, (true, false) sets VISIBLE and then fades the view out to
 * GONE, while (null, true) only fades it in.
 */
fun View.updateVisibility(isVisible: Boolean?, appeared: Boolean?) {
    if (isVisible != null) {
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible && appeared != null) {
            if (appeared) {
                appear()
            } else {
                disappear()
            }
        }
    } else if (appeared != null) {
        if (appeared) {
            appear()
        } else {
            disappear()
        }
    }
}

/**
 * The start callback forces VISIBLE so the fade can be seen. The end callback sets GONE because an
 * AlphaAnimation does not change visibility by itself.
 */
fun View.disappear() {
    clearAnimation()

    val animation = AlphaAnimation(1.0f, 0f).apply {
        val simpleAnimationListener = SimpleAnimationListener().apply {
            onAnimationStart { visibility = View.VISIBLE }
            onAnimationEnd { visibility = View.GONE }
        }
        setAnimationListener(simpleAnimationListener)
        duration = 250L
    }
    startAnimation(animation)
}

/**
 * There is no end callback, so the view stays VISIBLE after it fades in.
 */
fun View.appear() {
    clearAnimation()
    val animation = AlphaAnimation(0f, 1.0f).apply {
        val simpleAnimationListener = SimpleAnimationListener().apply {
            onAnimationStart { visibility = View.VISIBLE }
        }
        setAnimationListener(simpleAnimationListener)
        duration = 250L
    }
    startAnimation(animation)
}

fun View.onClick(onClickListener: (View) -> Unit) {
    this.setOnClickListener {
        onClickListener.invoke(it)
    }
}

/**
 * Focus, click, enabled, cursor and touch focus all switch together, so a disabled field can't be
 * focused or edited.
 */
fun EditText.updateUserInteraction(isEnabled: Boolean) {
    isFocusable = isEnabled
    isClickable = isEnabled
    setEnabled(isEnabled)
    isCursorVisible = isEnabled
    isFocusableInTouchMode = isEnabled
}

fun Toolbar.setIcon(@DrawableRes drawableRes: Int, @AttrRes colorAttr: Int?) {
    // mutate gives this drawable its own state, so the color filter doesn't tint other users of
    // the same resource. A null drawable throws here.
    val drawable = ContextCompat.getDrawable(context, drawableRes)!!.mutate()

    // A null colorAttr keeps the drawable's own colors.
    colorAttr?.let {
        drawable.setColorFilter(context.getColorFromAttr(it), PorterDuff.Mode.SRC_ATOP)
    }

    navigationIcon = drawable
}

fun RecyclerView.changeVisibilityOfViewByScroll(view: View) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is true once content is hidden above, so the view shows then
            // and is GONE at the top. It updates only on scroll events, not when the listener is
            // registered.
            view.visibility =
                if (canScrollVertically(-1)) View.VISIBLE else View.GONE
        }
    })
}

fun ScrollView.changeVisibilityOfViewByScroll(view: View) {
    // The view tree observer reports scroll changes anywhere in this window, not just in this
    // ScrollView.
    this.viewTreeObserver.addOnScrollChangedListener {
        Log.e("ScrollView", canScrollVertically(-1).toString())
        view.visibility =
            if (canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}

fun NestedScrollView.changeVisibilityOfViewByScroll(view: View) {
    this.viewTreeObserver.addOnScrollChangedListener {
        Log.e("ScrollView", canScrollVertically(-1).toString())
        view.visibility =
            if (canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}

fun OGTagGroup.setIdNamePairTags(tags: List<IdNamePair>) {
    // Each pair's id and name must be non-null, or !! throws.
    this.tags =
        tags.map { OGTagGroup.TagContent(it.id!!, it.name!!) }
}

fun OGTagGroup.setStringTags(tags: List<String>) {
    // Each string fills both fields of TagContent.
    this.tags = tags.map { OGTagGroup.TagContent(it, it) }
}
