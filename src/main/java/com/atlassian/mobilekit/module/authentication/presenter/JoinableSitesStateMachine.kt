/*
 * Runs the flow for joining an existing site as a chain of states: load the joinable sites, show
 * them, persist the chosen site to the partial account, request the join, then track the join
 * status until it reaches completion or termination. Each state is an inner class keyed by a
 * StateId. Each transition passes a Parcelable init-params object carrying what the next state
 * needs, usually the chosen AuthSite and the joinable-site list. States that start Rx work hold a
 * Subscription and release it in exit. View events such as a site pick, create site, back,
 * pause/resume and reverify cancel reach the current state's handle.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.CompleteJoinSiteInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.JoinSiteInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.JoinSiteTrackingInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.LoadJoinableSitesInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.ReverifyEmailInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.TerminateJoiningSiteInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import rx.Subscription

/**
 * The generic argument limits every state's params to the sealed JoinableSitesSMInitParams
 * hierarchy. TAG and the presenter are handed to the base class.
 */
class JoinableSitesStateMachine(presenter: JoinableSitesPresenter) : AbsAuthViewStateMachine<JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams>(TAG, presenter) {

    /**
     * Every state below makes its UI and data calls through this typed view of the constructor's
     * presenter.
     */
    private val joinableSitesPresenter = presenter.toJoinableSitesActivityPresenter()
    companion object {
        // Also used as the log tag for join status updates in JoinSiteTracking.
        const val TAG = "JoinableSitesStateMachine"
        // Each id is given both to one state class and to the init-params class that leads into
        // that state, so the two must stay paired.
        internal val LOAD_JOINABLE_SITES_ID = StateId("LOAD_JOIABLE_SITES")
        internal val SHOW_JOINABLE_SITES_ID = StateId("SHOW_JOINABLE_SITES")
        internal val ADD_JOIN_SITE_TO_STATE_STORE_ID = StateId("ADD_JOIN_SITE_TO_STATE_STORE_ID")
        internal val JOIN_SITE_ID = StateId("JOIN_SITE")
        internal val REVERIFY_EMAIL_ID = StateId("REVERIFY_EMAIL_ID")
        internal val JOIN_SITE_TRACKING_ID = StateId("JOIN_SITE_TRACKING")
        internal val TERMINATE_JOIN_SITE_ID = StateId("TERMINATE_JOIN_SITE")
        internal val COMPLETE_JOIN_SITE_ID = StateId("COMPLETE_JOIN_SITE")

        // Each event has a fixed eventId from 101 to 106. JoinSiteEvent carries the picked site.
        // The object events carry no data and are matched by equality in the states' handle
        // methods.
        sealed class JoinableSitesSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            data class JoinSiteEvent(val site: AuthSite) : JoinableSitesSMEvent(101)
            object CreateSiteScreenEvent : JoinableSitesSMEvent(102)
            object ViewPaused : JoinableSitesSMEvent(104)
            object ViewResumed : JoinableSitesSMEvent(105)
            object ReverifyCanceled: JoinableSitesSMEvent(106)

        }

        // Each subclass writes the base class data first through super.writeToParcel, then its own
        // fields.
        sealed class JoinableSitesSMInitParams(stateId: StateId) : StateInitParams(stateId) {
            class LoadJoinableSitesInitParams(val profile: AuthAccountProfile)
                : JoinableSitesSMInitParams(LOAD_JOINABLE_SITES_ID), Parcelable {
                /**
                 * The !! throws NullPointerException if the parcel holds a null profile, so a
                 * profile must always be present.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
                ) {
                }

                /**
                 * The fields must be written in the same order the Parcel constructor reads them
                 * back.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(profile, flags)
                }

                /**
                 * Android rebuilds the params from a Parcel through this CREATOR. newArray only
                 * allocates a null-filled array of the given size.
                 */
                companion object CREATOR : Parcelable.Creator<LoadJoinableSitesInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadJoinableSitesInitParams {
                        return LoadJoinableSitesInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadJoinableSitesInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Holds the list to display. ShowJoinableSitesScreen also forwards it into later
             * params so the flow can return to the list or open site creation with it.
             */
            class ShowJoinableSitesScreenInitParams(val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(SHOW_JOINABLE_SITES_ID), Parcelable {
                /**
                 * Reads the list with JoinableSiteParcelable's companion as the creator. A null
                 * list throws at the !!.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.createTypedArrayList(JoinableSiteParcelable)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<ShowJoinableSitesScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel): ShowJoinableSitesScreenInitParams {
                        return ShowJoinableSitesScreenInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ShowJoinableSitesScreenInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * Carries the site the user picked together with the list it was picked from. When the
             * flow resumes a site already being joined, the list is empty.
             */
            class AddJoinSiteToStateStoreInitParams(val authSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(ADD_JOIN_SITE_TO_STATE_STORE_ID), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable)!!
                )

                /**
                 * The site is written before the list, matching the read order in the Parcel
                 * constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<AddJoinSiteToStateStoreInitParams> {
                    override fun createFromParcel(parcel: Parcel): AddJoinSiteToStateStoreInitParams {
                        return AddJoinSiteToStateStoreInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<AddJoinSiteToStateStoreInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            /**
             * The list travels with the join request so that later states can still reach it.
             */
            class JoinSiteInitParams(val joiningSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(JOIN_SITE_ID), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joiningSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<JoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteInitParams {
                        return JoinSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<JoinSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Keeps the list so that cancelling reverification can show the same sites again.
             */
            class ReverifyEmailInitParams(val joiningSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(REVERIFY_EMAIL_ID), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joiningSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<ReverifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ReverifyEmailInitParams {
                        return ReverifyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ReverifyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * From tracking onward only the joined site is kept, and the joinable-site list is no
             * longer carried.
             */
            class JoinSiteTrackingInitParams(val joinedSite: AuthSite) : JoinableSitesSMInitParams(
                JOIN_SITE_TRACKING_ID), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joinedSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<JoinSiteTrackingInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteTrackingInitParams {
                        return JoinSiteTrackingInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<JoinSiteTrackingInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * joinableSites defaults to null. Only the two site-creation reasons pass a list to
             * the presenter, and back-press cancellation leaves it null.
             */
            class TerminateJoiningSiteInitParams(val terminationReason: TerminationReason, val joinableSites: ArrayList<JoinableSiteParcelable>? = null): JoinableSitesSMInitParams(TERMINATE_JOIN_SITE_ID), Parcelable {
                /**
                 * Only the reason is restored, by using the stored ordinal as an index into
                 * values(), so a restored instance has joinableSites set to null. An index outside
                 * the nine constants throws ArrayIndexOutOfBoundsException.
                 */
                constructor(parcel: Parcel) : this(
                    TerminationReason.values()[parcel.readInt()]
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Stores the ordinal, so reordering the enum constants changes what saved
                    // values mean. For example, 0 restores TERMINATE_JOINABLE_SITES_FAILED and 1
                    // restores TERMINATE_JOIN_SITE_PROCESS_CANCELLED.
                    parcel.writeInt(terminationReason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateJoiningSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateJoiningSiteInitParams {
                        return TerminateJoiningSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateJoiningSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            class CompleteJoinSiteInitParams(val authSite: AuthSite): JoinableSitesSMInitParams(COMPLETE_JOIN_SITE_ID), Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthSite::class.java.classLoader)!!
                )  {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteJoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteJoinSiteInitParams {
                        return CompleteJoinSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteJoinSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // Each of the nine reasons selects one presenter call in
        // TerminateJoinSite.handleTerminate. The exhaustive when there must gain a branch for any
        // new constant.
        enum class TerminationReason {
            TERMINATE_JOINABLE_SITES_FAILED, TERMINATE_JOIN_SITE_PROCESS_CANCELLED, TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND, TERMINATE_CREATE_SITE_BUTTON_CLICKED, TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED, TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED, TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED
        }

    }

    // The state machine is always created with a JoinableSitesPresenter
    private fun AbsAuthPresenter<*>.toJoinableSitesActivityPresenter(): JoinableSitesPresenter {
        return this as JoinableSitesPresenter
    }

    /**
     * Registers one instance for each of the eight StateIds declared in the companion.
     */
    override fun initStates(): Set<BaseSMState<out JoinableSitesSMInitParams>> {
        return setOf(
            LoadJoinableSites(), ShowJoinableSitesScreen(), AddJoinSiteToStateStore(), JoinSite(), ReverifyEmail(), JoinSiteTracking(), TerminateJoinSite(), CompleteJoinSite()
        )
    }

    /**
     * Entry state of the flow. It either resumes a join already in progress or fetches the
     * joinable sites, and every load error not mapped to the empty case goes through error
     * handling.
     */
    inner class LoadJoinableSites : HandleError<LoadJoinableSitesInitParams>(LOAD_JOINABLE_SITES_ID, true) {
        private var subscription: Subscription? = null

        /**
         * findSiteJoining is checked first so that an interrupted join continues instead of
         * showing the list again.
         */
        override fun init() {
            val siteJoining = joinableSitesPresenter.findSiteJoining()

            // A site already being joined skips loading the joinable sites
            if (siteJoining != null) {
                // The list is empty here because it was never loaded in this path.
                transitionTo(JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(siteJoining, arrayListOf()))
            } else {
                loadJoinableSites()
            }
        }
        override fun resumeCalled() {

        }

        /**
         * Any error type ends the flow with TERMINATE_JOINABLE_SITES_FAILED.
         */
        override fun onErrorAcknowledged(errorType : ValidationError.Type) {
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOINABLE_SITES_FAILED))
        }
        /**
         * Retrying re-runs init, so the in-progress check is repeated before loading again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Shows the loading indicator, then subscribes to the joinable-sites request and keeps the
         * subscription so exit can cancel it.
         */
        private fun loadJoinableSites() {
            joinableSitesPresenter.toggleLoading(R.string.auth_loading, true)
            subscription = joinableSitesPresenter.getJoinableSites().subscribe({
                // A non-empty result goes to the list screen, copied into an ArrayList so it can
                // be parcelled. An empty result goes to site creation with an empty list.
                if (it.isNotEmpty()) {
                    closeLoadingDialog()
                    transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(ArrayList(it)))
                } else {
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND, arrayListOf()))
                }
            }, {
                closeLoadingDialog()
                // A JOINABLE_SITES_BAD_REQUEST validation error is handled like an empty result
                // and leads to site creation. Every other error, including non-ValidationError
                // throwables, goes to startErrorHandling.
                if (it is ValidationError && it.errorType == ValidationError.Type.JOINABLE_SITES_BAD_REQUEST) {
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND, arrayListOf()))
                } else {
                    startErrorHandling(it, "Unknown Joinable Sites error")
                }
            })
        }

        /**
         * Unsubscribing on exit keeps a late result from calling transitionTo after the machine
         * has left this state.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Waits for the user's choice. Events not matched in handle are ignored here, because handle
     * has no else branch and no call to super.
     */
    private inner class ShowJoinableSitesScreen : BaseAuthState<ShowJoinableSitesScreenInitParams>(false, SHOW_JOINABLE_SITES_ID) {

        /**
         * The list is shown on every entry, including re-entry from a cancelled reverification.
         */
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            showJoinableSites()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                is JoinableSitesSMEvent.JoinSiteEvent -> {
                    // The picked site and the current list move on to be persisted before the join
                    // starts.
                    transitionTo(JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(event.site, params.joinableSites))
                }
                is AbsAuthViewStateMachine.Companion.BackPressed -> {
                    // Back press cancels the whole flow without passing a list.
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_PROCESS_CANCELLED))
                }
                is JoinableSitesSMEvent.CreateSiteScreenEvent -> {
                    // The list is passed so that the site-creation screen receives the sites that
                    // were offered.
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_CREATE_SITE_BUTTON_CLICKED, params.joinableSites))
                }
            }
        }
        private fun showJoinableSites() {
            joinableSitesPresenter.showJoinableSites(params.joinableSites)
        }
    }

    /**
     * Persists the chosen site into the partial account before joining, so that LoadJoinableSites
     * can later find it with findSiteJoining.
     */
    inner class AddJoinSiteToStateStore : HandleError<JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams>(ADD_JOIN_SITE_TO_STATE_STORE_ID, false) {

        private var subscription: Subscription? = null

        override fun init() {
            addAuthSiteToStateStore()
        }

        /**
         * Any persistence error ends the flow with the persistence-failure reason.
         */
        override fun onErrorAcknowledged(errorType : ValidationError.Type) {
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
        }

        /**
         * On resume, the presenter is asked whether the joining site is now present. If it is, the
         * flow continues to JoinSite, and if not, persistence is treated as failed.
         */
        override fun resumeCalled() {
            if (joinableSitesPresenter.findSiteJoining() != null) {
                transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(params.authSite, params.joinableSites))
            } else {
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
            }
        }

        override fun retryTask(errorType: ValidationError.Type) {
        }

        private fun addAuthSiteToStateStore() {
            // On success the same site and list go to JoinSite. An error is reported with a
            // persistence message.
            subscription = joinableSitesPresenter.addJoiningSiteToPartialAccount(params.authSite).subscribe({
                transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(params.authSite, params.joinableSites))
            }, {
              startErrorHandling(it, "Failed to persist authSite to stateStore")
            })
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Sends the join request while the progress UI is showing. Success moves to status tracking,
     * and back press cancels the join.
     */
    inner class JoinSite : HandleError<JoinSiteInitParams>(JOIN_SITE_ID, false) {
        private var subscription: Subscription? = null

        /**
         * The progress screen is shown before the request starts, and each retry or resume repeats
         * both steps.
         */
        override fun init() {
            showJoinSiteProgressScreen()
            joinSite()
        }

        private fun joinSite() {
            // The subscription is kept so that exit can drop a pending result.
            subscription = joinableSitesPresenter.joinSite(params.joiningSite).subscribe ({
                transitionTo(JoinableSitesSMInitParams.JoinSiteTrackingInitParams(params.joiningSite))
            }, {
                startErrorHandling(it, "Joining Site Failed")
            })
        }

        /**
         * Any error type ends the flow as a site-joining failure.
         */
        override fun onErrorAcknowledged(errorType : ValidationError.Type) {
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED))
        }

        /**
         * Only back press is handled here. Every other event goes to the HandleError base
         * implementation.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == AbsAuthViewStateMachine.Companion.BackPressed) {
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED))
            } else {
                super.handle(event)
            }
        }

        /**
         * Retry and resume both call init, which shows the progress screen again and issues a new
         * join request.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        private fun showJoinSiteProgressScreen() {
            joinableSitesPresenter.showSiteJoininingProgressUI()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Shows the reverification consent on entry. The only event it acts on is ReverifyCanceled,
     * and everything else is dropped.
     */
    private inner class ReverifyEmail : BaseAuthState<ReverifyEmailInitParams>(false, REVERIFY_EMAIL_ID) {

        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            joinableSitesPresenter.showReverifyConsent()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == JoinableSitesSMEvent.ReverifyCanceled) {
                // The joining site is removed from the partial account first. On success the user
                // goes back to the stored list, and on failure the flow ends with the
                // persistence-failure reason.
                joinableSitesPresenter.removeJoiningSiteFromPartialAccount(params.joiningSite, {
                    transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(params.joinableSites))
                }, {
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
                })
            }
        }
    }

    /**
     * Follows the join status stream for the joined site. Tracking runs only while the view is not
     * paused, and the stream's result decides between completion and error handling.
     */
    inner class JoinSiteTracking : HandleError<JoinSiteTrackingInitParams>(JOIN_SITE_TRACKING_ID, false) {
        private var subscription: Subscription?= null

        /**
         * If the view is paused on entry, tracking waits for the ViewResumed event, which starts
         * it.
         */
        override fun init() {
            if (joinableSitesPresenter.isViewPaused().not()) {
                startJoinableSiteTracking()
            }
        }

        /**
         * Stopping on exit ends status delivery once the state is left.
         */
        override fun exit() {
            super.exit()
            stopJoinableSiteTracking()
        }

        /**
         * Only JOIN_SITE_TRACKING_FAILED and JOIN_SITE_FAILED lead to termination, each with its
         * own reason. Any other error type causes no transition.
         */
        override fun onErrorAcknowledged(errorType : ValidationError.Type) {
            if (errorType == ValidationError.Type.JOIN_SITE_TRACKING_FAILED) {
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED))
            }
            else if (errorType == ValidationError.Type.JOIN_SITE_FAILED) {
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED))
            }
        }

        /**
         * Resume is driven by the ViewResumed event in handle, so this callback does nothing.
         */
        override fun resumeCalled() {

        }

        override fun retryTask(errorType: ValidationError.Type) {

        }

        private fun startJoinableSiteTracking() {
            // Stopping first ensures at most one status subscription exists, for example when
            // ViewResumed arrives while tracking is already running.
            stopJoinableSiteTracking()

            // Each emitted status is logged and then mapped to an action. InProgress and
            // NoInternet cause no change and tracking keeps going.
            subscription = joinableSitesPresenter.startJoinableSiteTrackingForUI(params.joinedSite).subscribe({
                Sawyer.safe.d(TAG, "New Status $it")
                when (it) {
                    is SiteJoiningStatus.SiteJoined -> {
                        onSiteJoinedSuccessfully(it.site)
                    }
                    is SiteJoiningStatus.InProgress -> { // User needs not take any action
                    }
                    is SiteJoiningStatus.TrackingError -> {
                        onSiteJoiningTrackingFailed(it.site)
                    }
                    is SiteJoiningStatus.SiteJoiningError -> {
                        onSiteJoiningFailed(it.site)
                    }
                    is SiteJoiningStatus.NoInternet -> {
                    }
                }
            }, {
                // An error from the status stream itself is treated as a tracking failure for the
                // joined site.
                onSiteJoiningTrackingFailed(params.joinedSite)
            })
        }

        /**
         * Back press cancels tracking. ViewResumed and ViewPaused start and stop the subscription,
         * and every other event goes to the base implementation.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            when {
                event == AbsAuthViewStateMachine.Companion.BackPressed -> transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED))
                event == JoinableSitesSMEvent.ViewResumed -> startJoinableSiteTracking()
                event == JoinableSitesSMEvent.ViewPaused -> stopJoinableSiteTracking()
                else -> super.handle(event)
            }
        }

        /**
         * Safe to call repeatedly because it does nothing when there is no subscription.
         */
        private fun stopJoinableSiteTracking() {
            subscription?.unsubscribe()
            subscription = null
        }

        /**
         * The joining site is removed from the partial account before the error is raised. The
         * error type set here selects the termination reason in onErrorAcknowledged.
         */
        fun onSiteJoiningTrackingFailed(site: AuthSite) {
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(ValidationError(ValidationError.Type.JOIN_SITE_TRACKING_FAILED) , "Joining Site tracking Failed")
        }

        /**
         * Works the same way as tracking failure but raises JOIN_SITE_FAILED, which maps to the
         * site-joining failure reason.
         */
        fun onSiteJoiningFailed(site: AuthSite) {
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(ValidationError(ValidationError.Type.JOIN_SITE_FAILED) , "Joining Site Failed")
        }

        /**
         * Any notification for the site is hidden before the flow completes with the site reported
         * by the status stream.
         */
        fun onSiteJoinedSuccessfully(site: AuthSite) {
            joinableSitesPresenter.hideSiteJoinedNotificationIfAny(site)
            transitionTo(JoinableSitesSMInitParams.CompleteJoinSiteInitParams(site))
        }
    }

    /**
     * Final state for every unsuccessful or redirected outcome. It has no handle override and
     * calls exactly one presenter method, chosen by the reason.
     */
    private inner class TerminateJoinSite : BaseAuthState<TerminateJoiningSiteInitParams>(false, TERMINATE_JOIN_SITE_ID) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)

            // this.params is the typed params that super.enter has set, which is why the cast-free
            // terminationReason can be read.
            handleTerminate(this.params.terminationReason)
        }

        private fun handleTerminate(terminationReason: TerminationReason) {

            // Each reason maps to one presenter call. Both site-creation reasons pass the possibly
            // null list along, and the two failure reasons share siteJoinFailed.
            when (terminationReason) {

                TerminationReason.TERMINATE_JOIN_SITE_PROCESS_CANCELLED -> {
                    joinableSitesPresenter.cancelJoinableSites()
                }
                TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND -> {
                    joinableSitesPresenter.launchSiteCreationScreen(params.joinableSites)
                }
                TerminationReason.TERMINATE_CREATE_SITE_BUTTON_CLICKED -> {
                    joinableSitesPresenter.launchSiteCreationScreen(params.joinableSites)
                }
                TerminationReason.TERMINATE_JOINABLE_SITES_FAILED -> {
                    joinableSitesPresenter.joinableSitesFailed()
                }
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED, TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED -> {
                    joinableSitesPresenter.siteJoinFailed()
                }
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED -> {
                    joinableSitesPresenter.siteJoinCanceled()
                }
                TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED -> {
                    joinableSitesPresenter.joinableSitesFailedWithPersistenceFailed()
                }
                TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED -> {
                    joinableSitesPresenter.siteJoiningTrackingAbandoned()
                }
            }
        }
    }

    /**
     * Final state for a successful join, reached only from JoinSiteTracking when the status is
     * SiteJoined.
     */
    private inner class CompleteJoinSite : BaseAuthState<CompleteJoinSiteInitParams>(false, COMPLETE_JOIN_SITE_ID) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            // The site from the SiteJoined status is handed to the presenter to finish the flow.
            joinableSitesPresenter.completeJoinableSite(this.params.authSite)
        }
    }
}
