/*
 * Hides and shows the activity's system bars and tells registered callbacks whether the UI counts
 * as visible. onResume captures the decor view and its flags, registers as the visibility listener
 * and shows the bars. toggleUI then posts hide or show runnables through a Handler, and the
 * system's visibility callback updates isUIVisible and notifies everyone. onStop drops the view
 * and all callbacks, so subscribers must register again after the next resume.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.util

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class FullScreenActivityManager(val activity: AppCompatActivity) : View.OnSystemUiVisibilityChangeListener {

    // Handler used to schedule showing and hiding of system UI
    private val mHandler = Handler()
    private var decorView: View? = null
    private var baseFlags = 0
    /**
     * Adds the hide flags to the flags captured in onResume, and the second assignment adds
     * immersive sticky, so the bars stay hidden until a swipe shows them briefly.
     */
    private val mHideRunnable = Runnable {
        if (decorView == null) return@Runnable
        decorView!!.systemUiVisibility = (baseFlags
                or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView!!.systemUiVisibility = (decorView!!.systemUiVisibility
                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
    /**
     * Keeps the layout flags, so content stays laid out behind the bars and does not jump when
     * they reappear.
     */
    private val mShowRunnable = Runnable {
        if (decorView == null) return@Runnable
        decorView!!.systemUiVisibility = (baseFlags
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
    private val views = HashMap<View, ((View, Boolean) -> Unit)>()
    private val freeObservers = HashMap<Any, ((Boolean) -> Unit)>()

    private var isUIVisible = true

    private var enabled = true

    fun setEnabled(enabled:Boolean){
        this.enabled = enabled
    }

    fun onResume() {
        activity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        decorView = activity.window.decorView
        // Takes a snapshot of the flags before any change, and both runnables build on it, so
        // flags the activity had already set survive hide and show.
        baseFlags = decorView!!.systemUiVisibility
        decorView!!.setOnSystemUiVisibilityChangeListener(this)
        showUI()
        runViewsUpdate()

    }

    fun onStop() {
        if (decorView != null) {
            decorView = null
        }
        baseFlags = 0
        views.clear()
        freeObservers.clear()
    }


    /**
     * Callbacks are keyed by object, so a second subscribe with the same key replaces the earlier
     * callback.
     */
    fun subscribe(anyObject: Any, callable: ((Boolean) -> Unit)) {
        freeObservers[anyObject] = callable
    }

    private fun showUI() {
        // When enabled, isUIVisible is not set here but later by onSystemUiVisibilityChange; when
        // disabled it is set at once and callbacks are run directly.
        if (enabled) {
            showSystemUi(0)
        } else {
            showSystemUi(0)
            isUIVisible = true
            runViewsUpdate()
        }
    }

    private fun hideUI() {
        if (enabled) {
            hideSystemUi(0)
        } else {
            hideSystemUi(0)
            isUIVisible = false
            runViewsUpdate()
        }
    }

    private fun runViewsUpdate() {
        views.forEach { (view, callback) ->
            callback(view, isUIVisible)
        }
        freeObservers.forEach { (_, callback) ->
            callback(isUIVisible)
        }
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // The UI counts as visible when the fullscreen bit is clear: a value with
        // SYSTEM_UI_FLAG_FULLSCREEN set gives false, and 0 gives true.
        isUIVisible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
        Log.d("FullScreen", "visibility $isUIVisible")
        runViewsUpdate()
    }

    private fun hideSystemUi(delay: Int) {
        // Cancelling the pending opposite runnable makes the latest request win when hide and show
        // are called in quick succession.
        mHandler.removeCallbacks(mShowRunnable)
        mHandler.postDelayed(mHideRunnable, delay.toLong())
    }

    private fun showSystemUi(delay: Int) {
        mHandler.removeCallbacks(mHideRunnable)
        mHandler.postDelayed(mShowRunnable, delay.toLong())
    }

    fun toggleUI() {
        // In multi-window mode the bars are left alone; only the flag flips and the callbacks are
        // run.
        if (activity.isInMultiWindowMode) {
            isUIVisible = isUIVisible.not()
            runViewsUpdate()
        } else if (isUIVisible) {
            hideUI()
        } else {
            showUI()
        }
    }

    fun onPause() {}

}
