package com.atlassian.mobilekit.module.profiles

import android.app.Activity
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

import java.util.concurrent.atomic.AtomicReference

/**
 * The strategy decides where the built card later finds its click listener and fetcher factory.
 * Each setter returns this for chaining.
 */
open class ProfileCardBuilder private constructor(private val strategy: ActionDispatchStrategy) {
    /**
     * Stays 0 unless withPrimaryButton is called, and is passed to ProfileCard as is.
     */
    private var primaryButtonRes: Int = 0

    private var secondaryButtonRes: Int = 0
    private var profileId: String? = null

    /**
     * Specify the profile id to fetch and load
     * @param profileId required
     */
    fun withProfile(profileId: String): ProfileCardBuilder {
        this.profileId = profileId
        return this
    }

    /**
     * Specify the resource id of the primary/right footer button
     */
    fun withPrimaryButton(res: Int): ProfileCardBuilder {
        this.primaryButtonRes = res
        return this
    }

    /**
     * Specify the resource id of the secondary/left footer button
     */
    fun withSecondaryButton(res: Int): ProfileCardBuilder {
        this.secondaryButtonRes = res
        return this
    }

    /**
     * Initiate building the fragment, resolving all components and building instance from the
     * provided data.
     */
    open fun build(): ProfileCard {
        // Rejects both null and an empty id, so the !! below can't throw.
        if (profileId.isNullOrEmpty()) {
            throw IllegalArgumentException("profile id should be specified")
        }
        return ProfileCard.newInstance(profileId!!, strategy, primaryButtonRes, secondaryButtonRes)
    }

    /**
     * Implementations must be Parcelable. The activity and fragment variants write no data and
     * come back as new empty instances.
     */
    interface ActionDispatchStrategy : Parcelable {
        fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener
        fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory?
    }

    interface Attachable<T> {
        fun attach(reference: T)
        fun detach()
    }

    /**
     * Bundles the strategy with its builder, so the caller can reach attach/detach as well as
     * building the card.
     */
    class Control<T>(private val attachable: Attachable<T>, private val builder: ProfileCardBuilder) where T : ProfileFetcherFactory, T : OnProfileActionClickListener {
        fun writeAttachableToReference(reference: AtomicReference<Attachable<T>>): Control<*> {
            // Hands the strategy out so the caller can attach or detach the reference at the right
            // time. Returns this so building can continue.
            reference.set(attachable)
            return this
        }

        fun builder(): ProfileCardBuilder {
            return builder
        }
    }

    companion object {

        /**
         * Use this profile card builder instance to fetch and deliver a profile card fragment via the specified Activity.
         * The activity should implement both:
         * [com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener] and [com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory]
         * @param activity used to resolve both listener and fetcher-factories with
         * @return the fragment builder instance
         */
        fun with(activity: Activity): ProfileCardBuilder {
            // Nothing from the activity is stored. ActivityStrategy looks up the host fragment's
            // activity each time it is asked.
            return ProfileCardBuilder(ActivityStrategy())
        }

        /**
         * Use this profile card builder instance to fetch and deliver a profile card fragment via the specified **Fragment**.
         * The fragment should implement both:
         * [com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener] and [com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory]
         * @param fragment used to resolve both listener and fetcher-factories with
         * @return the fragment builder instance
         */
        fun with(fragment: Fragment): ProfileCardBuilder {
            // build() is overridden so every card it returns has the host fragment set as its
            // target, which is what FragmentStrategy reads.
            return object : ProfileCardBuilder(FragmentStrategy()) {
                override fun build(): ProfileCard {
                    val card: ProfileCard = super.build()
                    // the host fragment becomes the card's target, request code 2
                    card.setTargetFragment(fragment, 2)
                    return card
                }
            }
        }

        /**
         * Use this profile card builder instance to fetch and deliver a profile card fragment via the specified instance.
         * The reference object should implement both:
         * [com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener] and [com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory]
         *
         *
         * In order for this strategy to work, the caller *must* trigger the [Attachable.attach] method at the right time
         * (by using the control returned from this method)
         *
         * @param listener used to resolve both listener and fetcher-factories with
         * @return the fragment builder [Control] wrapper
         */
        fun <T : Any> withReference(listener: T): Control<*> where T : OnProfileActionClickListener, T : ProfileFetcherFactory {
            // The same strategy object serves both as the Attachable handed back and as the
            // builder's dispatch strategy.
            val strategy = ReferenceDetachableStrategy<T>(listener)
            return Control<T>(strategy, ProfileCardBuilder(strategy))
        }

        /**
         * For advanced implementation; build a profile card with a pre-configured strategy object
         *
         *
         * @param strategy
         * @return builder instance
         * @see ReferenceStrategy
         */
        fun withStrategy(strategy: ActionDispatchStrategy): ProfileCardBuilder {
            return ProfileCardBuilder(strategy)
        }

        /**
         * Build a profile-card by resolving the listener and fetcher from the specified references
         * @param listener object that can dispatch events
         * @param factory object that can return a [com.atlassian.mobilekit.module.profiles.model.ProfileFetcher] implementation
         * @return builder instance
         */
        fun withConfig(listener: OnProfileActionClickListener?, factory: ProfileFetcherFactory): ProfileCardBuilder {
            // The listener may be null; the factory is required.
            return ProfileCardBuilder(ReferenceStrategy(listener, factory))
        }

        /**
         * Build a profile-card by resolving the listener and fetcher from a specified reference
         *
         * @param config either an activity or instance that implements both: [OnProfileActionClickListener]
         * and [com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory]
         * @return builder instance
         */
        fun <T> withConfig(config: T): ProfileCardBuilder where T : OnProfileActionClickListener, T : ProfileFetcherFactory {
            // One object fills both the listener and the factory role.
            return ProfileCardBuilder(ReferenceStrategy(config, config))
        }
    }
}
