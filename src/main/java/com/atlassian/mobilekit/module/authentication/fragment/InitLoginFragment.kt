/*
 * Shows the first login screen. It inflates a single- or dual-screen layout chosen from the
 * fragment arguments, wires the login, sign-up and dev-settings buttons, fills an onboarding
 * carousel and the legal and help text, and plays entry animations on first creation. User actions
 * go to the hosting activity through InitLoginFragmentParent, and so do data needs such as the
 * product logo and onboarding frames, so the fragment only works inside an activity that
 * implements it. Button text and order come from the AuthAppearance argument, whose customizations
 * can swap which physical button acts as login. Two Compose-backed states drive one ComposeView
 * that hosts the dev-settings sheet and the auth-method bottom sheet, and the public show methods
 * make that view visible and update those states.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.atlassian.mobilekit.androidextensions.onPreDraw
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthAppearance
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.ButtonType
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettings
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenter
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.help.setupHelpText
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodBottomSheet
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodBottomSheetState
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class InitLoginFragment : Fragment() {
    private var signUpBtn: Button? = null
    private var loginBtn: Button? = null
    private var devSettingsIv: ImageView? = null
    private var buttonContainer: View? = null
    private var signUpButtonContainer: View? = null
    private var valuePropositionContainer: View? = null
    private var legalTv: TextView? = null
    private var contactTv: TextView? = null
    private var composeView: ComposeView? = null
    private var productLogo: ImageView? = null
    private var authAppearance: AuthAppearance? = null
    /**
     * Which action the top button (loginBtn) triggers. It stays LOGIN unless getActualLoginButton
     * or getActualSignupButton recompute it from the customizations, which happens in
     * applyButtonCustomizations before any click can arrive.
     */
    private var firstButtonType = ButtonType.LOGIN

    /**
     * Held in Compose snapshot state, so assigning a new copy recomposes the dev-settings sheet
     * built in setupAuthMethodBottomSheet.
     */
    private var devSettingsState: DevSettingsState
        by mutableStateOf(DevSettingsState(isVisible = false, environment = AuthEnvironment.PROD))

    /**
     * The state object itself is never replaced; the show method mutates its fields. onDismiss
     * looks up the parent at dismiss time, so it does nothing if no implementing activity is
     * attached then.
     */
    private val authMethodBottomSheetState: AuthMethodBottomSheetState by mutableStateOf(
        AuthMethodBottomSheetState(
            isVisible = false,
            isSignUp = false,
            authMethods = emptyList(),
            onDismiss = { getParent()?.onAuthMethodsDismissed() },
        ),
    )

    @Inject
    lateinit var authAnalytics: AuthAnalytics

    @Inject
    lateinit var authConfig: AuthConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so authAnalytics and authConfig are set before
        // later lifecycle steps such as setupContactText read them.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.run {
            val isDualScreen = getBoolean(KEY_IS_DUAL_SCREEN, false)
            // Android 13 and later use the typed getParcelable overload; older versions fall back
            // to the deprecated untyped one.
            authAppearance =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(KEY_AUTH_APPEARANCE, AuthAppearance::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(KEY_AUTH_APPEARANCE)
                }

            // The dual-screen layout is used only when newInstance stored true under
            // KEY_IS_DUAL_SCREEN.
            val resId = if (isDualScreen) {
                R.layout.auth_fragment_init_login_dual_screen
            } else {
                R.layout.auth_fragment_init_login
            }

            val root = inflater.inflate(resId, null)
            loadViews(root, savedInstanceState)
            return root
        } ?: run {
            // Without arguments, a default AuthAppearance is used with the single-screen layout.
            authAppearance = AuthAppearance()
            val root = inflater.inflate(R.layout.auth_fragment_init_login, null)
            loadViews(root, savedInstanceState)
            return root
        }
    }

    fun setDevIconVisibility(isEnvOptionsVisible: Boolean) {
        // The flag is written back into the arguments, so a recreated view reads the same value in
        // loadViews.
        requireArguments().putBoolean(KEY_SHOW_DEV_OPTIONS, isEnvOptionsVisible)
        devSettingsIv?.visibility = if (isEnvOptionsVisible) View.VISIBLE else View.GONE
    }

    fun showLoginButtonProgress(isActive: Boolean) {
        // Resolves which physical button currently plays the login role. This can be signUpBtn
        // when the customizations put sign-up first.
        val actualLoginBtn = getActualLoginButton()!!
        actualLoginBtn.isActivated = isActive
        actualLoginBtn.isEnabled = !isActive
        // The text change and animation apply only when the login role sits on loginBtn. For
        // example, with firstButtonType SIGNUP and sign-up shown, only the activated and enabled
        // flags change.
        if (actualLoginBtn != loginBtn) return
        if (isActive) {
            actualLoginBtn.text = ""
        } else {
            // Restores the custom login text, or the default string when none is set or the value
            // equals the EMPTY_INT sentinel.
            val customText = authAppearance!!.loginScreenButtonCustomizations?.loginButtonText
            actualLoginBtn.setText(if (customText == null || customText == EMPTY_INT) R.string.auth_log_in else customText)
        }
        if (isActive) {
            startLoginBackgroundAnimation(actualLoginBtn)
        }
    }

    fun showAuthMethodBottomSheet(methods: List<OAuthSocialOption>, isSignUp: Boolean) {
        // The ComposeView must be visible for the sheet composed in setupAuthMethodBottomSheet to
        // appear.
        composeView?.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }

        authMethodBottomSheetState.isVisible = true
        authMethodBottomSheetState.isSignUp = isSignUp
        authMethodBottomSheetState.authMethods = methods
    }

    fun showDevSettings(environment: AuthEnvironment) {
        composeView?.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        // A new copy is assigned rather than mutating fields, so the snapshot state registers the
        // change.
        devSettingsState = devSettingsState.copy(isVisible = true, environment = environment)
    }

    private fun loadViews(root: View, savedState: Bundle?) {
        loadCommonViews(root)
        setupClickListeners()
        applyButtonCustomizations()
        // Dev icon visibility follows the KEY_SHOW_DEV_OPTIONS argument, which
        // setDevIconVisibility keeps current.
        devSettingsIv?.visibility = if (requireArguments().getBoolean(KEY_SHOW_DEV_OPTIONS, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // INVISIBLE rather than GONE keeps the sign-up container's space in the layout when
        // sign-up is disabled.
        signUpButtonContainer?.visibility = if (!shouldShowSignup()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        val viewPagerIndicator = root.findViewById<TabLayout>(R.id.view_pager_indicator)
        setupValueProposition(root, viewPagerIndicator)

        // Entry animations run only on first creation (no saved state) and only when the
        // appearance enables them. The content animation is deferred to the root's onPreDraw
        // callback.
        if (savedState == null && authAppearance!!.animationEnabled) {
            animateButtonsIn()
        }

        if (savedState == null && authAppearance!!.animationEnabled) {
            root.onPreDraw(true) {
                animateContentIn()
            }
        }

        setupLegalLinks()
        setupContactText()
        setupAuthMethodBottomSheet()

        // Signals to the system that the screen has finished drawing, for startup timing.
        requireActivity().reportFullyDrawn()
    }

    private fun loadCommonViews(root: View) {
        loginBtn = root.findViewById(R.id.login_btn)
        signUpBtn = root.findViewById(R.id.signup_tv)
        devSettingsIv = root.findViewById(R.id.img_dev)
        buttonContainer = root.findViewById(R.id.button_container)
        signUpButtonContainer = root.findViewById(R.id.singup_container)
        valuePropositionContainer = root.findViewById(R.id.value_proposition_container)
        legalTv = root.findViewById(R.id.legal_text)
        contactTv = root.findViewById(R.id.contact_text)
        composeView = root.findViewById(R.id.auth_method_bottom_sheet)
    }

    private fun setupValueProposition(root: View, viewPagerIndicator: TabLayout?) {
        // Frames come from the parent. If the logo cannot be loaded, the frames are dropped and
        // the carousel is not set up.
        var onBoardingFrames: List<OnBoardingFrame> = getOnBoardingFrames()
        // Attempt to load the product logo
        productLogo = root.findViewById(R.id.logo_iv)
        productLogo?.run {
            try {
                setImageResource(getProductLogo())
            } catch (e: Resources.NotFoundException) {
                // Log non-fatal
                logProductLogoResourceNotFoundAsNonFatal(requireActivity(), e)
                // Fall back to an empty list of onboarding frames
                onBoardingFrames = emptyList()
            }
        }
        // With no frames, the pager and indicator are left unconfigured.
        if (onBoardingFrames.isEmpty()) return
        val viewPager = root.findViewById<ViewPager2>(R.id.value_prop_frame_pager)
        viewPager?.adapter =
            ValuePropPagerAdapter(fragment = this, frames = onBoardingFrames)
        viewPager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // onPageSelected can also fire for selections not preceded by any drag. Swipes are
                // reported only after the user has dragged once, and the flag then stays true for
                // the pager's lifetime.
                private var userStartedDragging = false

                override fun onPageSelected(position: Int) {
                    if (userStartedDragging) onUserInteraction(UserInteractionType.CarouselSwipe(position))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) userStartedDragging = true
                }
            },
        )
        if (viewPagerIndicator != null && viewPager != null) {
            // Each tab gets a 1-based description; with 3 frames, position 0 yields the arguments
            // 1 and 3.
            TabLayoutMediator(viewPagerIndicator, viewPager) { tab, position ->
                tab.contentDescription =
                    getString(R.string.auth_value_proposition_tab_description, position + 1, onBoardingFrames.size)
            }.attach()
        }
        // A single frame hides the indicator dots while keeping their space.
        if (onBoardingFrames.size == 1) {
            viewPagerIndicator?.visibility = View.INVISIBLE
        }
    }

    private fun setupClickListeners() {
        loginBtn?.run {
            // Both listeners branch on firstButtonType so the visual order can be swapped. With
            // SIGNUP first, loginBtn triggers sign-up and signUpBtn triggers login.
            setOnClickListener { if (firstButtonType == ButtonType.LOGIN) onLoginClicked() else onSignUpClicked() }
        }
        signUpBtn?.run {
            setOnClickListener { if (firstButtonType == ButtonType.SIGNUP) onLoginClicked() else onSignUpClicked() }
        }
        devSettingsIv?.run { setOnClickListener { onDevSettingsIconClicked() } }
    }

    private fun applyButtonCustomizations() {
        // Without customizations, both buttons get the default texts and firstButtonType stays
        // LOGIN.
        val config = authAppearance!!.loginScreenButtonCustomizations
        if (config == null) {
            loginBtn!!.setText(R.string.auth_log_in)
            signUpBtn!!.setText(R.string.auth_login_screen_signup)
            return
        }

        var loginText = config.loginButtonText
        var signupText = config.signupButtonText

        // EMPTY_INT marks an unset text resource, which is replaced by the default string.
        if (loginText == EMPTY_INT) {
            loginText = R.string.auth_log_in
        }

        if (signupText == EMPTY_INT) {
            signupText = R.string.auth_login_screen_signup
        }

        getActualLoginButton()?.setText(loginText)
        getActualSignupButton()?.setText(signupText)
    }

    /**
     * Besides choosing the button, this recomputes firstButtonType. When sign-up is not shown, the
     * order is forced to LOGIN whatever the customization says.
     */
    private fun getActualLoginButton() = if (authAppearance!!.loginScreenButtonCustomizations == null) {
        loginBtn
    } else {
        firstButtonType = if (!shouldShowSignup()) {
            ButtonType.LOGIN
        } else {
            authAppearance!!.loginScreenButtonCustomizations!!.firstButtonType
        }
        if (firstButtonType == ButtonType.LOGIN) loginBtn else signUpBtn
    }

    /**
     * Mirror of getActualLoginButton: it returns the other button and also updates firstButtonType
     * the same way.
     */
    private fun getActualSignupButton() = if (authAppearance!!.loginScreenButtonCustomizations == null) {
        signUpBtn
    } else {
        firstButtonType = if (!shouldShowSignup()) {
            ButtonType.LOGIN
        } else {
            authAppearance!!.loginScreenButtonCustomizations!!.firstButtonType
        }
        if (firstButtonType == ButtonType.LOGIN) {
            signUpBtn
        } else {
            loginBtn
        }
    }

    /**
     * Walks the background drawable tree: the current InsetDrawable, its RippleDrawable, layer 0
     * as a StateListDrawable, that drawable's current LayerDrawable, then layer 1 as an
     * Animatable. Any missing level or type mismatch makes it a no-op.
     */
    private fun startLoginBackgroundAnimation(actualLoginBtn: Button?) {
        val background = actualLoginBtn?.background?.current
        val insetDrawable = background as? InsetDrawable
        val drawable = insetDrawable?.drawable as? RippleDrawable
        val selector = drawable?.takeIf { it.numberOfLayers >= 1 }?.getDrawable(0) as? StateListDrawable
        val layerDrawable = selector?.current as? LayerDrawable
        val animatable = layerDrawable?.takeIf { it.numberOfLayers > 1 }?.getDrawable(1) as? Animatable
        animatable?.start()
    }

    private fun setupLegalLinks() {
        val userNotice = authAppearance!!.userNotice
        val privacyPolicy = authAppearance!!.privacyPolicy

        // Custom texts and URLs from AuthAppearance each override their own default independently.
        val userNoticeText = getString(userNotice?.text ?: R.string.auth_user_notice)
        val privacyPolicyText = getString(privacyPolicy?.text ?: R.string.auth_privacy_policy)
        val fullText = getString(R.string.auth_login_legal_text, userNoticeText, privacyPolicyText)

        val spannableString = SpannableString.valueOf(fullText)

        val userNoticeUrl = userNotice?.url ?: USER_NOTICE_LINK
        val privacyPolicyUrl = privacyPolicy?.url ?: PRIVACY_POLICY_LINK

        // Span bounds come from locating each inserted text in the formatted string. For example,
        // if the full text ends with "User Notice and Privacy Policy", the first span runs from
        // the index of "User Notice" to that index plus 11.
        spannableString.setSpan(
            URLSpanWithOnClick(url = userNoticeUrl) { onUserInteraction(UserInteractionType.UserNoticeClick) },
            fullText.indexOf(userNoticeText),
            fullText.indexOf(userNoticeText) + userNoticeText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            URLSpanWithOnClick(url = privacyPolicyUrl) { onUserInteraction(UserInteractionType.PrivacyPolicyClick) },
            fullText.indexOf(privacyPolicyText),
            fullText.indexOf(privacyPolicyText) + privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod is what lets the TextView dispatch taps to the URL spans.
        legalTv!!.movementMethod = LinkMovementMethod.getInstance()
        legalTv!!.text = spannableString
    }

    private fun setupContactText() {
        // Help text setup is delegated to setupHelpText, which gets the child fragment manager and
        // the injected config and analytics.
        contactTv!!.setupHelpText(
            helpConfig = authConfig.helpConfig,
            fragmentManager = childFragmentManager,
            authAnalytics = authAnalytics,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun setupAuthMethodBottomSheet() {
        // One ComposeView hosts both sheets. devSettingsState is read inside the composition, so
        // reassigning it shows or hides the dev-settings sheet.
        composeView?.setContent {
            AdsTheme {
                if (devSettingsState.isVisible) {
                    // Dismissing copies the state with isVisible set to false, which removes the
                    // sheet on recomposition.
                    ModalBottomSheet(
                        onDismissRequest = { devSettingsState = devSettingsState.copy(isVisible = false) },
                    ) {
                        // The selected environment goes to the parent. A new DevSettingsPresenter
                        // is built from the current context whenever this block recomposes.
                        DevSettings(
                            currentEnvironment = devSettingsState.environment,
                            onEnvironmentSelected = { getParent()?.onEnvOptionSelected(it) },
                            presenter = DevSettingsPresenter(requireContext()),
                        )
                    }
                }

                // The selection is forwarded with the isSignUp value that
                // showAuthMethodBottomSheet stored.
                AuthMethodBottomSheet(
                    authMethodBottomSheetState = authMethodBottomSheetState,
                    onAuthMethodSelected = { getParent()?.onAuthMethodSelected(authMethodBottomSheetState.isSignUp, it) },
                )
            }
        }
    }

    private fun shouldShowSignup(): Boolean {
        // A missing key reads as false, so sign-up is hidden unless newInstance enabled it.
        return requireArguments().getBoolean(KEY_SHOW_SIGNUP)
    }

    /**
     * Sign up button action.
     */
    private fun onSignUpClicked() {
        requireParent().onSignUpClicked()
    }

    /**
     * Log in button action.
     */
    private fun onLoginClicked() {
        requireParent().onLoginClicked()
    }

    /**
     * Dev settings icon action.
     */
    private fun onDevSettingsIconClicked() {
        requireParent().onDevSettingsClicked()
    }

    /**
     * Must return a drawable resource id; a missing resource is handled in setupValueProposition
     * by dropping the carousel.
     */
    private fun getProductLogo(): Int {
        return requireParent().getProductLogo()
    }

    private fun getOnBoardingFrames(): List<OnBoardingFrame> {
        return requireParent().getOnBoardingFrames()
    }

    private fun onUserInteraction(userInteraction: UserInteractionType) {
        requireParent().onUserInteraction(userInteraction)
    }

    private class ValuePropPagerAdapter(fragment: Fragment, private val frames: List<OnBoardingFrame>) :
        FragmentStateAdapter(fragment) {
        /**
         * One page per frame, and each page is a new fragment built from its frame.
         */
        override fun getItemCount() = frames.size

        override fun createFragment(position: Int): Fragment =
            ValuePropositionFrameFragment.newInstance(frames[position])
    }

    private class URLSpanWithOnClick(url: String, private val onClick: () -> Unit) : URLSpan(url) {
        override fun onClick(widget: View) {
            // The default URLSpan click opens the URL, then the extra callback reports the
            // interaction.
            super.onClick(widget)
            onClick()
        }
    }

    /* Activity calling InitLoginFragment must implement this */
    interface InitLoginFragmentParent {
        fun onSignUpClicked()

        fun onLoginClicked()

        fun onDevSettingsClicked()

        fun onEnvOptionSelected(environment: AuthEnvironment)

        fun onAuthMethodsDismissed()

        fun onAuthMethodSelected(isSignup: Boolean, authMethod: AuthMethodOption)

        @DrawableRes
        fun getProductLogo(): Int

        fun getOnBoardingFrames(): List<OnBoardingFrame>

        fun onUserInteraction(userInteractionType: UserInteractionType)
    }

    /**
     * Returns null when the fragment is detached or the activity does not implement the interface.
     * requireParent instead throws IllegalArgumentException with a message.
     */
    fun getParent(): InitLoginFragmentParent? = activity as? InitLoginFragmentParent

    private fun requireParent(): InitLoginFragmentParent =
        requireNotNull(getParent()) { "InitLoginFragmentParent not found" }

    private fun animateContentIn() {
        // The logo slides up and fades in while the value-proposition container fades in, both
        // over ANIMATION_CONTENT_DURATION.
        productLogo?.let { animateUp(it) }

        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = ANIMATION_CONTENT_DURATION
        valuePropositionContainer?.startAnimation(animation)
    }

    private fun animateButtonsIn() {
        // The buttons fade in over ANIMATION_BUTTON_DURATION (40 ms), much faster than the 1000 ms
        // content animation.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = ANIMATION_BUTTON_DURATION
        buttonContainer!!.startAnimation(animation)
    }

    private fun animateUp(logo: View) {
        // Alpha is zeroed first, so the logo stays hidden until the animator fades it to 1. At the
        // same time it moves from 400 px below to its laid-out position.
        logo.alpha = 0.0f
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, ANIMATION_DIST_FROM, ANIMATION_DIST_TO),
            ObjectAnimator.ofFloat(logo, View.ALPHA, ANIMATION_APLHA_TO),
        )
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.duration = ANIMATION_CONTENT_DURATION
        animatorSet.start()
    }

    private fun logProductLogoResourceNotFoundAsNonFatal(ctx: Context, e: Exception) {
        try {
            // Collects the installer package and split names to give context to the missing
            // resource. A NameNotFoundException while collecting them is logged as an error
            // instead.
            val packageName = ctx.packageName
            val pm = ctx.packageManager
            val installerPkgName = getInstallerPackage(pm, packageName)
            val splitNames = getSplitNames(pm, packageName)
            val nonFatalExtraMessage = buildString {
                // A null installer or a null or empty split list prints as None; two splits a and
                // b print as "a,b".
                append(
                    "Failed to load product logo. Installer: ${installerPkgName ?: "None"} SplitNames: ${splitNames?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "None"}",
                )
            }

            Sawyer.safe.wtf(TAG, e, nonFatalExtraMessage)
        } catch (e: PackageManager.NameNotFoundException) {
            Sawyer.safe.e(TAG, e, "Error logging product logo non-fatal")
        }
    }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getSplitNames(pm: PackageManager, pkgName: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later take the flags as PackageInfoFlags; splitNames can be null when
            // the package has no splits.
            pm.getPackageInfo(
                pkgName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()),
            ).splitNames
        } else {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES).splitNames
        }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getInstallerPackage(pm: PackageManager, pkgName: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(pkgName).installingPackageName
        } else {
            pm.getInstallerPackageName(pkgName)
        }

    companion object {
        const val TAG = "InitLoginFragment"
        private const val KEY_AUTH_APPEARANCE = "KEY_AUTH_APPEARANCE"
        private const val KEY_IS_DUAL_SCREEN = "KEY_IS_DUAL_SCREEN"
        private const val KEY_SHOW_SIGNUP = "KEY_SHOW_SIGNUP"
        private const val KEY_SHOW_DEV_OPTIONS = "KEY_SHOW_ENV_OPTIONS"
        /**
         * Sentinel for an unset text resource id in the button customizations.
         */
        private const val EMPTY_INT = -1

        private const val PRIVACY_POLICY_LINK = "https://www.atlassian.com/legal/privacy-policy/mobile"
        private const val USER_NOTICE_LINK = "https://www.atlassian.com/legal/user-notice/mobile"

        /**
         * Durations are in milliseconds; the distances are pixels for the logo's TRANSLATION_Y.
         */
        private const val ANIMATION_BUTTON_DURATION = 40L
        private const val ANIMATION_CONTENT_DURATION = 1_000L
        private const val ANIMATION_DIST_FROM = 400F
        private const val ANIMATION_DIST_TO = 0F
        private const val ANIMATION_APLHA_TO = 1F

        fun newInstance(
            isDualScreen: Boolean?,
            authAppearance: AuthAppearance,
            signupEnabledCurrentStatus: Boolean,
        ): InitLoginFragment {
            val initLoginFragment = InitLoginFragment()
            Bundle().let {
                it.putParcelable(KEY_AUTH_APPEARANCE, authAppearance)
                // isDualScreen is unwrapped with !!, so callers must pass a non-null value.
                it.putBoolean(KEY_IS_DUAL_SCREEN, isDualScreen!!)
                it.putBoolean(KEY_SHOW_SIGNUP, signupEnabledCurrentStatus)
                initLoginFragment.arguments = it
            }
            return initLoginFragment
        }
    }
}
