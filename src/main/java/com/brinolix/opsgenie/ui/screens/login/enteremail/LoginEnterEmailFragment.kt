/*
 * Drives the login step where the user types an email, picks a region and, for sandbox regions, a
 * sandbox URL. The init block binds LoginState fields from the ViewModel to views, while watchers
 * and click listeners push edits and actions back to the ViewModel. Separately, keyboard height
 * reports shrink the title to 1 px or grow it back to its measured height, so the next button
 * stays above the keyboard. setUpUi must measure the screen and title before any title animation
 * runs. The keyboard observer is attached in onResume, animators are cancelled in onDestroyView,
 * and the height provider is closed in onDestroy.
 */
package com.brinolix.opsgenie.ui.screens.login.enteremail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.ui
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentLoginEnterEmailBinding
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment
import com.brinolix.opsgenie.ui.screens.login.LoginLongPressDetector
import com.brinolix.opsgenie.ui.screens.login.LoginState
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.addWatcher
import com.brinolix.opsgenie.util.extentions.isValidEmail
import com.brinolix.opsgenie.util.extentions.isValidURL
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateEnable
import com.brinolix.opsgenie.util.extentions.updateImeOption
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import javax.inject.Inject

/**
 * Also acts as the KeyboardHeightObserver, so title animation state lives in fields here rather
 * than in the ViewModel.
 */
class LoginEnterEmailFragment :
    BaseLoginFragment(R.layout.fragment_login_enter_email),
    KeyboardHeightObserver {

    private val binding: FragmentLoginEnterEmailBinding by FragmentViewBindingDelegate(
        FragmentLoginEnterEmailBinding::class.java,
        this
    )

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    override val shouldOpenKeyboardAfterAnimFinished: Boolean = false

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Last height reported by the keyboard provider, in pixels; 0 means the keyboard is hidden.
     */
    private var keyboardHeight = 0
    private var isKeyboardVisible = false
    /**
     * Bottom of the root in window coordinates, so it can be compared with getLocationInWindow
     * values. For example, a root 1800 px tall under a FrameLayout whose top is 80 gives 1880.
     */
    private var screenHeight = 0
    /**
     * Full title height captured after first layout. It is the target of expandTitle and the
     * divisor for both animation durations.
     */
    private var titleInitialHeight = 0

    /**
     * Value animator that expands [R.id.textViewTitle] to its initial height.
     *
     * It may be equal to null if wasn't started.
     * It needs to be canceled and set to null onDestroyView.
     */
    private var expandTitleAnimator: ValueAnimator? = null

    /**
     * Value animator that collapses [R.id.textViewTitle] to 1 px height.
     *
     * It may be equal to null if wasn't started.
     * It needs to be canceled and set to null onDestroyView.
     */
    private var collapseTitleAnimator: ValueAnimator? = null

    /**
     * Registered at construction, but the lambdas only read viewModel and binding when rendering,
     * after the view exists.
     */
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            view { editTextEmail }
                .setup {
                    addWatcher {
                        // Each keystroke goes to the ViewModel, and the email listener below
                        // writes the state's value back through setTextIfChanged.
                        onTextChanged { text, _, _, _ ->
                            viewModel.onEmailChanged(text)
                        }
                    }
                    internalTextInputEditText.gravity = Gravity.CENTER

                    listenTo { email }
                        .update { emailValue -> setTextIfChanged(emailValue) }
                }

            // While auth type is loading, email editing and region selection are blocked and the
            // next button shows progress. SUCCESS and FAILURE both restore it.
            listenTo { authTypeStatus }
                .update { status ->
                    binding.editTextEmail.updateEnable(status != LoadableStatus.LOADING)
                    binding.buttonNextLogin.buttonState = when (status) {
                        LoadableStatus.LOADING -> AtlassianButton.ButtonState.PROGRESS
                        LoadableStatus.SUCCESS, LoadableStatus.FAILURE -> AtlassianButton.ButtonState.NORMAL
                    }
                    binding.buttonSelectRegion.isEnabled = status != LoadableStatus.LOADING
                }

            // A non-sandbox region clears the sandbox field with an empty string, so a stale URL
            // does not remain hidden in the collapsed section.
            listenTo { region }
                .update { regionValue ->
                    binding.editTextSandbox.setTextIfChanged(
                        if (regionValue is Region.Sandbox) {
                            regionValue.url
                        } else {
                            ""
                        }
                    )
                    binding.textViewRegion.setTextIfChanged(regionValue.name)
                }

            // With a sandbox region, the keyboard action moves focus on to the sandbox URL field
            // instead of finishing, and the region selector is hidden.
            listenTo { isRegionSandbox }
                .update { isSandboxRegion ->
                    binding.expandableSandbox.setExpanded(isSandboxRegion)
                    binding.editTextEmail.updateImeOption(
                        if (isSandboxRegion) {
                            EditorInfo.IME_ACTION_NEXT
                        } else {
                            EditorInfo.IME_ACTION_DONE
                        }
                    )
                    binding.selectRegionContainer.updateVisibility(!isSandboxRegion, !isSandboxRegion)
                }

            listenTo { isSandboxUrlEnabled }
                .update { isSandboxUrlEnabled ->
                    binding.editTextSandbox.updateEnable(isSandboxUrlEnabled)
                }

            listenTo { isButtonNextLoginEnabled }
                .update { isButtonNextLoginEnabled ->
                    binding.buttonNextLogin.isEnabled = isButtonNextLoginEnabled
                }
        }
    }

    /**
     * If the root is already laid out with no pending layout, sizes are read immediately.
     * Otherwise a one-shot layout listener reads them and removes itself on the first call.
     */
    override fun setUpUi(savedInstanceState: Bundle?) {
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            screenHeight = binding.root.height + ((binding.root.parent as? FrameLayout)?.top ?: 0)
            titleInitialHeight = binding.textViewTitle.height
            KeyboardUtil.hideKeyboard(requireActivity())
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    screenHeight = binding.root.height + ((binding.root.parent as? FrameLayout)?.top ?: 0)
                    titleInitialHeight = binding.textViewTitle.height
                    KeyboardUtil.hideKeyboard(requireActivity())
                }
            })
        }
        // Posting defers starting the provider and setting the sandbox gravity until the root has
        // been attached and laid out.
        binding.root.post {
            keyboardHeightProvider.start()
            binding.editTextSandbox.internalTextInputEditText.gravity = Gravity.CENTER
        }
        addWatchers()
        setClickListeners()
        setTouchListeners()
        setExpansionUpdateListener()
    }

    override fun logScreen() {
        opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.LoginEnterEmail)
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume. onKeyboardHeightChanged returns before touching views when
        // there is no view.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onDestroyView() {
        // Cancelled before super, so no animator update tries to resize views after the view is
        // torn down.
        resetTitleAnimators()
        super.onDestroyView()
    }

    override fun onDestroy() {
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    private fun addWatchers() {
        binding.editTextSandbox.addWatcher {
            onTextChanged { text, _, _, _ ->
                viewModel.onSandboxUrlChanged(text)
            }
        }
    }

    private fun setClickListeners() {
        binding.buttonSelectRegion.setOnClickListener {
            // Shown under the "select_region" tag; the chosen region flows back to the ViewModel
            // through the callback.
            showDialogFragmentSafely("select_region") {
                SelectRegionFragment().apply {
                    callback = { newRegion ->
                        viewModel.onRegionSelected(newRegion)
                    }
                }
            }
        }
        binding.buttonNextLogin.setOnClickListener {
            viewModel.onNextButtonClickedOnEnterEmail()
        }
        binding.buttonPrivacyPolicy.setOnClickListener {
            opsgenieAnonymousTracker.ui {
                at { AnalyticScreenType.Login }
                    .did { AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("privacyPolicy") }
            }
            launchUrl(it.context, "https://www.company.example/privacy")
        }
        binding.buttonForgotPassword.setOnClickListener {
            viewModel.onForgotPassword()
            opsgenieAnonymousTracker.ui {
                at { AnalyticScreenType.LoginEnterEmail }
                    .did { AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("forgotPassword") }
            }
        }
        // Reuses the same ViewModel handler as the long press on the logo.
        binding.buttonHideSandbox.setOnClickListener {
            viewModel.onLongPressedOnEnterEmailScreen()
        }
        // Tapping empty space on the screen hides the keyboard.
        binding.root.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
        }
    }

    private fun setTouchListeners() {
        // The touch listener returns the detector's result, which decides whether the logo
        // consumes the event.
        val longPressDetector = LoginLongPressDetector {
            viewModel.onLongPressedOnEnterEmailScreen()
        }
        binding.logo.setOnTouchListener { _, event ->
            longPressDetector.onTouchEvent(event)
        }
    }

    /**
     * Expanding or collapsing the sandbox section moves the barrier button, so the title layout is
     * re-evaluated while the keyboard is up. Only the listed expansion states trigger this.
     */
    private fun setExpansionUpdateListener() {
        // Expansion states after which the title may need to be updated
        val statesThatAffectTitleAnim = listOf(3, 0)
        binding.expandableSandbox.setOnExpansionUpdateListener { _, state ->
            if (isKeyboardVisible && state in statesThatAffectTitleAnim) {
                updateTitleState()
            }
        }
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Stored even when there is no view, so the next updateTitleState call uses the current
        // keyboard size.
        keyboardHeight = height
        isKeyboardVisible = height > 0
        if (view == null) return
        updateTitleState()
    }

    /**
     * Adding the height the title has lost to the barrier's current top projects where the button
     * would sit with a full title. For example, screenHeight 1880 with an 800 px keyboard leaves a
     * visible bottom of 1080. With the title at 1 of 200 px, a barrier top of 950 projects to
     * 1149, so the title stays collapsed. A barrier top of 850 projects to 1049, so it expands.
     */
    private fun updateTitleState() {
        if (isKeyboardVisible) {
            val location = IntArray(2)
            binding.barrierButton.getLocationInWindow(location)
            val buttonTopYPos = location[1] + titleInitialHeight - binding.textViewTitle.height
            if (buttonTopYPos > screenHeight - keyboardHeight) {
                collapseTitle()
            } else {
                if (titleInitialHeight != binding.textViewTitle.height) {
                    expandTitle()
                }
            }
        } else {
            // With the keyboard hidden, the title is always restored if it is not at full height.
            if (titleInitialHeight != binding.textViewTitle.height) {
                expandTitle()
            }
        }
    }

    private fun expandTitle() {
        // Any running animation is cancelled first so two animators never write the same layout
        // params.
        resetTitleAnimators()
        // The duration scales with the distance left to grow. A title at 50 of 200 px gives 0.75 ×
        // 250 = 187 ms. A result outside 1..250, such as 0 when already full, falls back to 250
        // ms.
        val coefficient = 1f - binding.textViewTitle.height.toFloat() / titleInitialHeight
        val animDuration = (MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS * coefficient)
            .toLong()
            .takeIf { it in 1..MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS }
            ?: MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS
        val initialEmailContainerMargin = resourceProvider.getDimen(R.dimen.login_title_email_margin)

        expandTitleAnimator = ValueAnimator.ofInt(binding.textViewTitle.height, titleInitialHeight).apply {
            duration = animDuration
            addUpdateListener {
                binding.textViewTitle.updateLayoutParams {
                    height = animatedValue as Int
                }
                binding.emailContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin goes from 0.75 × m back up to m. For example, with m = 32 it goes
                    // from 24 to 32, mirroring the collapse animation.
                    topMargin = (initialEmailContainerMargin * 0.75f)
                        .plus(initialEmailContainerMargin * RATIO_OF_DECREASE_IN_MARGIN * animatedFraction)
                        .toInt()
                }
            }
        }
        expandTitleAnimator?.start()
    }

    private fun collapseTitle() {
        resetTitleAnimators()
        // The duration scales with the current height. A full title takes 250 ms, and half of it
        // takes 125 ms.
        val coefficient = binding.textViewTitle.height.toFloat() / titleInitialHeight
        val animDuration = (MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS * coefficient)
            .toLong()
            .takeIf { it in 1..MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS }
            ?: MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS
        val initialEmailContainerMargin = resourceProvider.getDimen(R.dimen.login_title_email_margin)

        // The title collapses to 1 px, matching the floor described on collapseTitleAnimator.
        collapseTitleAnimator = ValueAnimator.ofInt(binding.textViewTitle.height, 1).apply {
            duration = animDuration
            addUpdateListener {
                binding.textViewTitle.updateLayoutParams {
                    height = animatedValue as Int
                }
                binding.emailContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin shrinks from m to 0.75 × m as the fraction reaches 1.
                    topMargin = initialEmailContainerMargin
                        .minus(initialEmailContainerMargin * RATIO_OF_DECREASE_IN_MARGIN * animatedFraction)
                        .toInt()
                }
            }
        }
        collapseTitleAnimator?.start()
    }

    private fun resetTitleAnimators() {
        expandTitleAnimator?.cancel()
        expandTitleAnimator = null
        collapseTitleAnimator?.cancel()
        collapseTitleAnimator = null
    }

    /**
     * Only a sandbox region has an editable URL, and the URL is locked while auth type is loading.
     */
    private val LoginState.isSandboxUrlEnabled: Boolean
        get() = region is Region.Sandbox && authTypeStatus != LoadableStatus.LOADING

    private val LoginState.isRegionSandbox: Boolean
        get() = region is Region.Sandbox

    /**
     * The email is trimmed before validation. The Sandbox cast below relies on the isRegionSandbox
     * check guarding it.
     */
    private val LoginState.isButtonNextLoginEnabled: Boolean
        get() = email.trim().isValidEmail() && (
            if (isRegionSandbox) {
                (region as Region.Sandbox).url.isValidURL()
            } else {
                true
            }
            )

    companion object {

        // Fraction of the email container's top margin removed when the title is fully collapsed.
        private const val RATIO_OF_DECREASE_IN_MARGIN = 0.25f
        // Duration for a full-height change, and the fallback whenever a computed duration is
        // outside 1..250.
        private const val MAX_ANIM_DURATION_OF_TITLE_IN_MILLIS = 250L
    }
}
