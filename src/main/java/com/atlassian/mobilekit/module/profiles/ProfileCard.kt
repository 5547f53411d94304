/*
 * Shows a profile card as a dialog fragment that starts in a loading state, fetches the profile
 * through a loader built from the strategy's fetcher factory, and then swaps its content to a
 * profile view or an error view. The arguments bundle holds the view mode and, once fetched, the
 * profile parcel, so a recreated fragment renders the same mode and fetches again only while still
 * loading. Each State entry points to the builder method that fills the container, and
 * updateViewMode clears and refills it. Button clicks go to the strategy's listener, then the card
 * dismisses.
 */
package com.atlassian.mobilekit.module.profiles

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder.ActionDispatchStrategy
import com.atlassian.mobilekit.module.profiles.model.ProfileParcel

class ProfileCard : DialogFragment(), ProfileCardApi {

    companion object {
        val TAG = ProfileCard::class.java.simpleName

        const val RC_PROFILE_CARD = 2

        private const val PROFILE_CARD_LOG_TAG = "Profile card"

        private const val ARG_PROFILE_ID = "profile_id"
        private const val ARG_PROFILE = "profile"
        private const val ARG_VIEW_MODE = "view_mode"
        private const val ARG_DISPATCHER = "dispatcher"
        private const val ARG_PRIMARY_LABEL = "primary"
        private const val ARG_SECONDARY_LABEL = "secondary"

        /**
         * The view mode is always LOADING here, and no profile is stored yet, so the first
         * onCreate starts a fetch.
         */
        internal fun newInstance(
            profileId: String,
            strategy: ActionDispatchStrategy,
            @IdRes primaryRes: Int,
            @IdRes secondaryRes: Int
        ): ProfileCard {
            return ProfileCard().apply {
                arguments = bundleOf(
                    ARG_PROFILE_ID to profileId,
                    ARG_VIEW_MODE to State.LOADING.name,
                    ARG_DISPATCHER to strategy,
                    ARG_PRIMARY_LABEL to primaryRes,
                    ARG_SECONDARY_LABEL to secondaryRes
                )
            }
        }
    }

    private lateinit var state: State
    private lateinit var profileId: String
    private lateinit var dispatcher: ActionDispatchStrategy
    private var profile: ProfileParcel? = null
    private var profileViewBuilder: ProfileDialogViewBuilder? = null
    private lateinit var dispatcherProvider: DispatcherProvider

    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing view mode falls back to LOADING, while a stored name that matches no State
        // makes valueOf throw.
        val inputState = arguments?.getString(ARG_VIEW_MODE, State.LOADING.name)?.let { State.valueOf(it) }
        val inputDispatcher = arguments?.getParcelable<ActionDispatchStrategy>(ARG_DISPATCHER)
        val inputProfileId = arguments?.getString(ARG_PROFILE_ID)
        // On this path only state is assigned, through updateViewMode, so onCreateView still has a
        // state to render.
        if (inputState == null || inputDispatcher == null || inputProfileId.isNullOrEmpty()) {
            Sawyer.safe.wtf(PROFILE_CARD_LOG_TAG, IllegalStateException(), "State, dispatcher and profileID must not be null")
            updateViewMode(State.ERROR)
            return
        }

        state = inputState
        dispatcher = inputDispatcher
        profileId = inputProfileId
        // A host activity implementing ProfileCardDependency can supply its own dispatchers,
        // otherwise a default DispatcherProvider is used.
        dispatcherProvider = (activity as? ProfileCardDependency)?.provideDispatcherProvider() ?: DispatcherProvider()
        // Present only after an earlier successful fetch wrote it back into the arguments.
        profile = arguments?.getParcelable(ARG_PROFILE)

        // wait and prepare new ui only if no state provided
        if (state == State.LOADING) {
            loadProfile()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        setStyle(STYLE_NO_TITLE, theme)

        return dialog
    }

    // Keeps a retained dialog from being dismissed when its view is destroyed
    override fun onDestroyView() {
        dialog?.takeIf { retainInstance }?.setDismissMessage(null)

        super.onDestroyView()
    }

    /**
     * Both teardown paths release the builder, and the second call is harmless because
     * releaseResources nulls the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        releaseResources()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.mk_profile_fragment_container,
        container, false)
        .apply {
            // The first render goes into the inflated root itself, while later changes from
            // updateViewMode refill the child with id profileContainer.
            state.apply(this@ProfileCard, inflater, this as ViewGroup)
        }

    /**
     * launchWhenResumed holds the coroutine until the fragment is resumed, so a fetch requested
     * from onCreate runs only once the dialog is on screen; a null factory makes requireNotNull
     * throw inside the coroutine.
     */
    private fun loadProfile() = lifecycleScope.launchWhenResumed {
        val factory = dispatcher.getProfileFetcherFactory(this@ProfileCard)
        requireNotNull(factory) { "factory cannot be null" }

        val loader = ProfileLoader(factory, profileId, dispatcherProvider.IO)
        when (val result = loader.load()) {
            is Result.Success -> onSuccess(result.value)
            is Result.Error -> onFailure()
        }
    }

    override fun startDisplay(activity: FragmentActivity) {
        // Posting to the main looper runs the transaction on the main thread after the current
        // message; committing while allowing state loss lets it run even after the activity saved
        // its state.
        uiHandler.post { showAllowingStateLoss(activity.supportFragmentManager, TAG) }
    }

    private fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        with(manager.beginTransaction()) {
            add(this@ProfileCard, tag)
            commitAllowingStateLoss()
        }
    }

    private fun onSuccess(profile: Profile) {
        Sawyer.safe.d(PROFILE_CARD_LOG_TAG, "fetch profile success")

        if (isValid()) {
            // The parcel is kept in the field for the views and in the arguments so a recreated
            // card restores to OK without fetching.
            this.profile = ProfileParcel(source = profile).apply { arguments?.putParcelable(ARG_PROFILE, this) }
            updateViewMode(State.OK)
        }
    }

    private fun onFailure() {
        Sawyer.safe.d(PROFILE_CARD_LOG_TAG, "fetch profile fail")

        if (isValid()) {
            updateViewMode(State.ERROR)
        }
    }

    private fun updateViewMode(state: State) {
        Sawyer.safe.d(PROFILE_CARD_LOG_TAG, "fetch profile update ${state} on instance $this")

        // Repeating the current mode is a no-op; the isInitialized check is needed because reading
        // an unset lateinit throws, as on the first call from onCreate's error path.
        if (::state.isInitialized && this.state == state) return

        this.state = state
        // Persisting the name lets onCreate restore this mode after recreation.
        arguments?.putString(ARG_VIEW_MODE, this.state.name)

        // Before onCreateView there is no view, so only the mode changes and onCreateView renders
        // it later.
        view?.run {
            with(findViewById<FrameLayout>(R.id.profileContainer)) {
                removeAllViews()

                state.apply(this@ProfileCard, layoutInflater, this)

                invalidate()
            }
        }
    }

    private fun releaseResources() {
        profileViewBuilder?.destroy()
        profileViewBuilder = null
    }

    // Each state builds its own view
    internal enum class State(val function: (ProfileCard, LayoutInflater, ViewGroup) -> Unit) {

        LOADING(ProfileCard::buildLoadingView),
        ERROR(ProfileCard::buildErrorView),
        OK(ProfileCard::buildProfileView);

        /**
         * The bound member references take the fragment as their first argument, so this calls
         * that method on the given card.
         */
        internal fun apply(fragment: ProfileCard, inflater: LayoutInflater, container: ViewGroup) = function(fragment, inflater, container)
    }

    fun buildLoadingView(inflater: LayoutInflater, container: ViewGroup) {
        inflater.inflate(R.layout.profile_loading_view, container, true)
    }

    fun buildErrorView(inflater: LayoutInflater, container: ViewGroup) {
        inflater.inflate(R.layout.mk_profile_dialog_container, container, true)
            .apply {
                // The error body goes into dialogContainer inside the shared dialog layout, and
                // the primary button is reused as a retry action.
                inflater.inflate(R.layout.profile_dialog_error, findViewById(R.id.dialogContainer))
                findViewById<TextView>(R.id.profileErrorText).setText(R.string.profile_card_error_unknown)
                findViewById<Button>(R.id.primaryAction).apply {
                    visibility = View.VISIBLE
                    setText(R.string.profile_card_error_try_again)
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            retryToLoad()
                        }
                    })
                }
            }
    }

    private fun retryToLoad() {
        // Switching to LOADING first replaces the error view with the spinner before the new fetch
        // coroutine starts.
        updateViewMode(State.LOADING)
        loadProfile()
    }

    fun buildProfileView(inflater: LayoutInflater, container: ViewGroup) {
        // A new builder is made on each profile render; the buttons are registered on it before
        // build(true) lays the view out.
        profileViewBuilder = ProfileDialogViewBuilder(profile, inflater, container)

        setPosActionInternal()
        setNegActionInternal()

        profileViewBuilder?.run {
            build(true)
            setOrientation(inflater.context.resources.configuration.orientation)
        }
    }

    private fun setPosActionInternal() {
        arguments?.let { arg ->
            val posLabel = arg.getInt(ARG_PRIMARY_LABEL, 0)
            // getInt returns 0 when no label was passed, and a hidden action is skipped too, so no
            // button is added in either case.
            if (posLabel == 0 || !isActionVisible(posLabel)) return

            profileViewBuilder?.positiveButton(posLabel, buildOnClickListener(posLabel, dispatcher))
        }
    }

    private fun setNegActionInternal() {
        arguments?.let { arg ->
            val negLabel = arg.getInt(ARG_SECONDARY_LABEL, 0)
            if (negLabel == 0 || !isActionVisible(negLabel)) return

            profileViewBuilder?.negativeButton(negLabel, buildOnClickListener(negLabel, dispatcher))
        }
    }

    /**
     * The strategy's listener decides per action and current profile whether its button is shown.
     */
    private fun isActionVisible(posResId: Int) = dispatcher.getListenerForDispatch(this).isActionVisible(posResId, profile as Profile)

    private fun buildOnClickListener(@IdRes actionResId: Int, strategy: ActionDispatchStrategy): View.OnClickListener = InternalListener(strategy, actionResId)

    // Dispatches the action to the strategy's listener and dismisses the card
    private inner class InternalListener(private val strategy: ActionDispatchStrategy, private val actionResId: Int) : View.OnClickListener {

        // The card is dismissed on every click, but the action reaches the listener only while the
        // host activity is valid.
        override fun onClick(view: View) {
            if (isValid()) dispatchToListener()
            dismiss()
        }

        private fun dispatchToListener() = strategy.getListenerForDispatch(this@ProfileCard)
            .onProfileActionClicked(actionResId, profile as Profile)
    }

    /**
     * False when the fragment has no activity or the activity is finishing or being recreated, so
     * late fetch results and clicks are dropped then.
     */
    private fun isValid(): Boolean {
        val host = activity
        return host != null && !host.isFinishing && !host.isChangingConfigurations
    }
}
