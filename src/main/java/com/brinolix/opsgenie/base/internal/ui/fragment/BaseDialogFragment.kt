/*
 * Base full-screen dialog fragment with a Geniebar that calls setUpUi once the view exists, then
 * observeViewModel and logScreen once the activity is created. The animate flag chooses both the
 * style set in onCreate and the slide-down exit set in onStop, so a subclass must fix its value
 * before onCreate runs. The back key goes to onBackPressed, which dismisses by default, and
 * onDestroy hides the keyboard.
 */
package com.brinolix.opsgenie.base.internal.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.brinolix.opsgenie.base.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarOwner
import com.brinolix.opsgenie.base.util.KeyboardUtil

open class BaseDialogFragment(@LayoutRes layoutContentId: Int) : DialogFragment(layoutContentId), GeniebarOwner {
    open var animate = true
    /**
     * Calls requireView, so it may be read only while the fragment's view exists.
     */
    override val geniebar by lazy { Geniebar.of(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, if (animate) R.style.FullScreenDialogFragment_AnimationSlideUpDown else R.style.FullScreenDialogFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi(savedInstanceState)

    }

    @CallSuper
    open fun setUpUi(savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        observeViewModel()


        logScreen()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the window fills the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return try {
            object : Dialog(requireContext(), theme) {
                override fun onBackPressed() {
                    this@BaseDialogFragment.onBackPressed()
                }
            }
        } catch (e: Exception) {
            // If the custom dialog cannot be built, the default dialog is used, and back then no
            // longer reaches onBackPressed.
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onStop() {
        super.onStop()
        if (this.animate) {
            // Changes the window animation before the dialog leaves, so it slides down on exit.
            dialog?.window?.attributes?.windowAnimations = R.style.Animation_WindowSlideDown
        }
    }

    override fun onDestroy() {
        activity?.let { KeyboardUtil.hideKeyboard(it) }
        super.onDestroy()
    }

    @CallSuper
    open fun observeViewModel() {
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            //dialog is not attached to a fragment manager or it is already dismissed, don't worry about that
        }
    }

    fun showSnackbarMessage(message: GeniebarMessage) {
        geniebar.show(message)
    }

    @CallSuper
    open fun onBackPressed() {
        dismiss()
    }

    @CallSuper
    open fun logScreen() {

    }
}
