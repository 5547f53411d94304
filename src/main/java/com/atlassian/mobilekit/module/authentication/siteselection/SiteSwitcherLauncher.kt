/*
 * Builds a launcher around one ActionDispatchStrategy, which later, given a fragment, resolves the
 * SiteSwitcherDelegate that should receive the switcher's result and linked-data callbacks. The
 * factory methods choose the strategy: the host activity, the fragment's target fragment, an
 * explicitly attached reference, or a factory class loaded by name. Each strategy here is
 * Parcelable and is itself a SiteSwitcherDelegate whose callbacks do nothing, so it returns itself
 * whenever the real delegate cannot be found. Only DelegateFactoryStrategy writes state to its
 * parcel; the other strategies come back from a parcel as fresh instances.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.reflect.InvocationTargetException

/**
 * Holds the [ActionDispatchStrategy] that decides which [SiteSwitcherDelegate]
 * receives the Site Switcher callbacks.
 *
 * A launcher created with [fromFragment] or [fromActivity] requires the given
 * fragment or activity to implement [SiteSwitcherDelegate].
 *
 * @property strategy This will determine the invocation method of the switcher
 */

class SiteSwitcherLauncher {
    /**
     * Set once by whichever private constructor runs, and exposed read-only through strategy.
     */
    private val dispatchStrategy: ActionDispatchStrategy

    private constructor(fragment: Fragment) {
        // require throws IllegalArgumentException when the fragment is not a delegate, so a
        // launcher is never built around a fragment that could not receive callbacks.
        require(fragment is SiteSwitcherDelegate) { "Fragment must implement SiteSwitcherDelegate" }
        // The calling fragment is kept only in memory; writeToParcel writes nothing, so a
        // FragmentStrategy rebuilt from a parcel has no calling fragment.
        dispatchStrategy = FragmentStrategy().apply { setCallingFragment(fragment) }
    }

    private constructor(activity: FragmentActivity) {
        require(activity is SiteSwitcherDelegate) { "Activity must implement SiteSwitcherDelegate" }
        // The activity itself is not stored; ActivityStrategy finds it later through the fragment
        // passed to getSiteSwitcherDelegate.
        dispatchStrategy = ActivityStrategy()
    }

    private constructor(dispatchStrategy: ActionDispatchStrategy) {
        this.dispatchStrategy = dispatchStrategy
    }

    companion object {
        @JvmStatic
        fun fromFragment(fragment: Fragment): SiteSwitcherLauncher =
            SiteSwitcherLauncher(fragment)

        @JvmStatic
        fun fromActivity(activity: FragmentActivity): SiteSwitcherLauncher =
            SiteSwitcherLauncher(activity)

        @JvmStatic
        fun fromStrategy(actionDispatchStrategy: ReferenceStrategy): SiteSwitcherLauncher =
            SiteSwitcherLauncher(actionDispatchStrategy as ActionDispatchStrategy)

        @JvmStatic
        fun from(customFactory: SiteSwitcherDelegateFactory): SiteSwitcherLauncher =
            SiteSwitcherLauncher(DelegateFactoryStrategy(customFactory.javaClass.name) as ActionDispatchStrategy)
    }

    val strategy: ActionDispatchStrategy
        get() = dispatchStrategy

    class ActivityStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {

        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate =
            fragment.activity as? SiteSwitcherDelegate ?: this

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // ignore
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // ignore
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
        }

        /**
         * Zero because no file descriptors are written to the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ActivityStrategy> {
            override fun createFromParcel(parcel: Parcel): ActivityStrategy {
                return ActivityStrategy()
            }

            override fun newArray(size: Int): Array<ActivityStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FragmentStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {

        private var callingFragment: Fragment? = null

        fun getCallingFragment(): Fragment? = callingFragment

        fun setCallingFragment(fragment: Fragment) {
            callingFragment = fragment
        }

        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate =
            fragment.targetFragment as? SiteSwitcherDelegate ?: this

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // ignore
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // ignore
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FragmentStrategy> {
            override fun createFromParcel(parcel: Parcel): FragmentStrategy {
                return FragmentStrategy()
            }

            override fun newArray(size: Int): Array<FragmentStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Suppress("unused")
    class ReferenceStrategy : ActionDispatchStrategy, SiteSwitcherDelegate {

        /**
         * Null after detach; the private constructor points it at this strategy, so an instance
         * restored from a parcel forwards nothing until attach is called.
         */
        private var refDelegate: SiteSwitcherDelegate?

        private constructor() {
            refDelegate = this
        }

        /**
         * Public entry point for callers that already hold the delegate to forward callbacks to.
         */
        constructor(refDelegate: SiteSwitcherDelegate) {
            this.refDelegate = refDelegate
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun attach(siteSwitcherDelegate: SiteSwitcherDelegate) {
            refDelegate = siteSwitcherDelegate
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun detach() {
            refDelegate = null
        }

        // Falls back to this no-op delegate once detached.
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate =
            refDelegate ?: this

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // ignore
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // ignore
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {
            override fun createFromParcel(parcel: Parcel): ReferenceStrategy {
                // Nothing was written, so the restored instance holds no delegate reference and
                // must be attached again before callbacks reach a real delegate.
                return ReferenceStrategy()
            }

            override fun newArray(size: Int): Array<ReferenceStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DelegateFactoryStrategy(private val className: String) : ActionDispatchStrategy,
        SiteSwitcherDelegate {

        val TAG = "DelegateFactoryStrategy"

        /**
         * Each call loads className through the activity's class loader and invokes its public
         * no-argument constructor; the factory then builds the delegate from the activity. If the
         * activity is null, the loaded class is not a SiteSwitcherDelegateFactory, or one of the
         * five caught reflection exceptions is thrown (logged under TAG), control falls through to
         * return this no-op delegate.
         */
        override fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate {
            try {
                val context = fragment.activity
                context?.let {
                    val factoryInstance =
                        context.classLoader.loadClass(className).getConstructor().newInstance()
                    if (factoryInstance is SiteSwitcherDelegateFactory) {
                        return factoryInstance.getSiteSwitcherDelegate(context)
                    }
                }
            } catch (e: ClassNotFoundException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InstantiationException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: IllegalAccessException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: NoSuchMethodException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            } catch (e: InvocationTargetException) {
                Sawyer.safe.e(TAG, e, "Error in getSiteSwitcherDelegate")
            }
            return this
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The class name is the only state, and createFromParcel reads it back as the sole
            // value; it is never null when written here, which the !! on read depends on.
            out.writeString(className)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult) {
            // ignore
        }

        override fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>) {
            // ignore
        }

        companion object CREATOR : Parcelable.Creator<DelegateFactoryStrategy> {
            override fun createFromParcel(parcel: Parcel): DelegateFactoryStrategy {
                return DelegateFactoryStrategy(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DelegateFactoryStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
