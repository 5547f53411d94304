/*
 * Base for login fragments. Each fragment injects itself on attach and reads one LoginViewModel,
 * built by the injected factory and scoped to the host activity. Subclasses supply the layout and
 * a flag, and when the flag is true the soft keyboard opens only after the enter transition
 * animation ends.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseLoginFragment(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {

    /**
     * This is only set once onAttach has injected the fragment, so viewModel must not be read
     * before attach.
     */
    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * Because the scope is the activity, every login fragment in the same activity gets the same
     * instance.
     */
    val viewModel: LoginViewModel by activityViewModels { viewModelFactory }

    abstract val shouldOpenKeyboardAfterAnimFinished: Boolean

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the factory is in place before any lifecycle code
        // may touch viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * opens keyboard automatically; if shouldOpenKeyboardAfterAnimFinished
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // When the flag is true, an entering fragment with a non-zero animation resource gets that
        // animation with a listener attached. Other cases under the flag return null, so this path
        // opens no keyboard. When the flag is false, the superclass result is used unchanged.
        val anim = if (shouldOpenKeyboardAfterAnimFinished) {
            // we register this animation listener to show keyboard only after the transition animation ends
            if (nextAnim != 0 && enter) {
                AnimationUtils.loadAnimation(context, nextAnim).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            // The fragment may already be detached when the animation ends, and
                            // then no keyboard is shown.
                            activity?.let {
                                KeyboardUtil.showKeyboard(it)
                            }
                        }
                    })
                }
            } else {
                null
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
        return anim
    }

}
