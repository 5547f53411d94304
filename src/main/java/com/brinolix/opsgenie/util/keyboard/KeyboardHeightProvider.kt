package com.brinolix.opsgenie.util.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard with an invisible, full-height popup window that resizes with the
 * keyboard, and reports the height to the [KeyboardHeightObserver]. Call [start] once the
 * activity's view is attached, and [close] when done.
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    private val popupView = View(activity)
    private val parentView: View = activity.findViewById<View>(android.R.id.content)!!
    private var observer: KeyboardHeightObserver? = null

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener { handleOnGlobalLayout() }
    }

    /**
     * Shows the popup; does nothing when it already shows or the activity's view is not attached.
     */
    fun start() {
        if (!isShowing && parentView.windowToken != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        observer = null
        dismiss()
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    private fun handleOnGlobalLayout() {
        val screenSize = Point()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // Whatever the visible frame leaves at the bottom of the screen is the keyboard.
        val keyboardHeight = (screenSize.y - rect.bottom).coerceAtLeast(0)
        observer?.onKeyboardHeightChanged(keyboardHeight, activity.resources.configuration.orientation)
    }
}
