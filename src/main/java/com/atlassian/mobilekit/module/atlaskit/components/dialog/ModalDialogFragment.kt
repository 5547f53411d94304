package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.atlaskit.R

abstract class ModalDialogFragment : DialogFragment() {
    private lateinit var dialogContentView: View
    private lateinit var dialogWash: View
    private lateinit var dialogScrollView: View
    private lateinit var dialogContentHolder: FrameLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * Makes the default dialog "NO_TITLE" which hides the title bar above the content.
         */
        setStyle(STYLE_NO_TITLE, R.style.ak_dialog_style)

        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pull in the main dialog layout
        dialogContentView = inflater.inflate(R.layout.ak_dialog, container)

        // The wash behind the dialog content.
        dialogWash = dialogContentView.findViewById(R.id.wash)

        // The dialog content is contained in a scroll view clipped to its outline.
        dialogScrollView = dialogContentView.findViewById(R.id.ak_dialog_content_scroll_view)
        // Children are clipped to the scroll view's outline shape instead of drawing past it.
        dialogScrollView.setClipToOutline(true)

        // This fills in the core dialog content layout.
        dialogContentHolder = dialogContentView.findViewById(R.id.dialog_content_holder)
        // Content is added before showDialog so the entry animation covers it.
        dialogContentHolder.addView(getCustomDialogContent(inflater, dialogContentHolder, savedInstanceState))

        // Runs on every onCreateView, so the touch listener and entry animations are set up again
        // each time the view is created.
        showDialog()

        return dialogContentView
    }

    /**
     * Should provide the core composition for the dialog. Generally this will just be a re-used
     * custom view.
     */
    abstract fun getCustomDialogContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /**
     * Listener that's provided with a callback when the dialog has been dismissed because the user
     * clicked outside the content components bounds.
     */
    abstract fun dismissedByClickingOut()

    private fun showDialog() {
        // If you click the wash, but not the content area, close the dialog.
        dialogWash.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val outRect = Rect()
                // The rect is rebuilt on each touch so it follows the scroll view's current
                // position.
                dialogScrollView.getGlobalVisibleRect(outRect)

                // If you press outside the content we dismiss the dialog.
                if (!outRect.contains(event.x.toInt(), event.y.toInt())) {
                    // The listener is cleared first so touches during the exit animation cannot
                    // start a second dismissal.
                    dialogWash.setOnTouchListener(null)
                    dismissDialog()
                }

                // Every touch on the wash is consumed, including ones that fall inside the content
                // rect.
                return true
            }
        })

        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_window_in))
        dialogScrollView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_in))
    }

    private fun dismissDialog() {
        val dialogOutAnim = AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_out)
        dialogOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // This runs before dismiss is posted, while the dialog is still showing.
                dismissedByClickingOut()

                /**
                 * Dismiss on a later pass of the main looper rather than inside the animation
                 * callback.
                 */
                Handler(Looper.getMainLooper()).post { dismiss() }
            }
        })

        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ak_dialog_window_out))
        // Dismissal is driven by the content's exit animation. The wash animation has no listener.
        dialogScrollView.startAnimation(dialogOutAnim)
    }
}
