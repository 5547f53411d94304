/*
 * Extension functions on View that run code at points of the drawing and window-inset cycle, show
 * or hide the soft keyboard with optional result callbacks, add a ripple background and read
 * themed attributes. Both draw hooks gate on canExecuteDrawAction, which is false once the hosting
 * activity is destroyed or the tree observer is dead. The keyboard callback overloads share one
 * pattern: an AtomicReference holds the callback, and the receiver takes it with getAndSet(null),
 * so a second result after a first finds nothing to call.
 */
package com.atlassian.mobilekit.androidextensions

import android.content.res.TypedArray
import android.os.Bundle
import android.os.ResultReceiver
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import java.util.concurrent.atomic.AtomicReference

const val invalidResId = 0

/**
 * Runs block with the TypedArray resolved from the theme and recycles it afterwards, even if block
 * throws; does nothing when set or the theme is null.
 */
inline fun View.obtainStyledAttributes(
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int = 0,
    block: (TypedArray) -> Unit
) {
    if (set == null) return
    context.theme?.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)?.let {
        try {
            block(it)
        } finally {
            it.recycle()
        }
    }
}

/**
 * Runs action on the first pre-draw pass where drawing is still possible, then unregisters; every
 * listener call returns showFrame, so passing false cancels that frame.
 */
fun View.onPreDraw(showFrame: Boolean = true, action: Runnable) {

    if (!canExecuteDrawAction()) return

    // just run the action on the next preDraw frame rather than the next draw frame
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            if (canExecuteDrawAction()) {
                viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
            }
            return showFrame
        }
    })
}

fun View.doOnNextDraw(action: () -> Unit) {
    // activity might have been destroyed in between
    if (canExecuteDrawAction()) {
        viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {

            // Blocks a second run during the gap between the action and the posted removal.
            private var invoked = false

            override fun onDraw() {
                if (!invoked && canExecuteDrawAction()) {
                    invoked = true
                    action()
                    // don't remove listener while iterating listeners => post to main thread the removal
                    post { viewTreeObserver.removeOnDrawListener(this) }
                }
            }
        })
    }
}

fun View.dpToPx(dp: Int) = context.dpToPx(dp)

/**
 * True only while the context's activity is not destroyed and the tree observer is alive; checked
 * both at registration and again inside each listener.
 */
private fun View.canExecuteDrawAction() = !context.isActivityDestroyed() && viewTreeObserver.isAlive

fun View.showSoftKeyboard() {
    if (requestFocus()) {
        context.inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard() {
    context.inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

@Suppress("DEPRECATION")
fun View.showSoftKeyboard(callback: (Int) -> Unit) {
    if (requestFocus()) {
        // The receiver holds the callback until a result arrives or the call reports failure.
        val pendingCallback = AtomicReference<((Int) -> Unit)?>(callback)

        // resultPassed is null when there is no input method manager, so callback is then never
        // invoked; it is false when showSoftInput itself returns false.
        val resultPassed = context.inputMethodManager?.showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT,
            object : ResultReceiver(null) {
                override fun onReceiveResult(r: Int, data: Bundle?) {
                    pendingCallback.getAndSet(null)?.invoke(r)
                }
            }
        )

        // no input method manager means no callback at all
        if (resultPassed == false) {
            // Clearing the reference first means a later receiver result finds null and cannot
            // invoke callback again.
            pendingCallback.set(null)
            callback(InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }
}

@Suppress("DEPRECATION")
fun View.hideSoftKeyboard(callback: (Int) -> Unit) {
    // Same pending-callback handling as the showSoftKeyboard overload, but without a focus
    // request; on false the callback gets RESULT_UNCHANGED_HIDDEN.
    val pendingCallback = AtomicReference<((Int) -> Unit)?>(callback)

    val resultPassed = context.inputMethodManager?.hideSoftInputFromWindow(
        windowToken,
        0,
        object : ResultReceiver(null) {
            override fun onReceiveResult(r: Int, data: Bundle?) {
                pendingCallback.getAndSet(null)?.invoke(r)
            }
        }
    )

    // no input method manager means no callback at all
    if (resultPassed == false) {
        pendingCallback.set(null)
        callback(InputMethodManager.RESULT_UNCHANGED_HIDDEN)
    }
}

fun View.doOnNextInsetAnimation(action: () -> Unit) {
    // Nothing is registered when the context resolves to no activity, window or decor view.
    val root = context.resolveActivity()?.window?.decorView ?: return

    // Replaces any inset animation callback already set on the decor view.
    ViewCompat.setWindowInsetsAnimationCallback(
        root,
        object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                // silly but we need to provide this
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                action()
                // Clearing the callback after action limits it to one finished inset animation.
                ViewCompat.setWindowInsetsAnimationCallback(root, null)
            }
        }
    )
}

fun View.restartInput() {
    if (requestFocus()) {
        context.inputMethodManager?.restartInput(this)
    }
}

fun View.addRipple() {
    val value = TypedValue()
    // Resolves the theme's selectableItemBackground and uses its resource id as the view
    // background, replacing the current one.
    context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}
