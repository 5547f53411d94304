package com.brinolix.opsgenie.util

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import kotlin.reflect.KClass

const val RESULT_REQUEST_KEY = "RESULT_REQUEST_KEY"

/**
 * Request key made from the fragment class name and the caller key, e.g. class Foo with key "a"
 * gives "Foo_a_REQUEST_KEY", and an empty key gives "Foo__REQUEST_KEY". The sender and the
 * listener must build the same string.
 */
fun <T, P : Parcelable> KClass<T>.getRequestKeyNameFor(
    key: String,
): String where T : Fragment, T : FragmentResult<P> = simpleName + "_" + key + "_REQUEST_KEY"

inline fun <reified T, reified P : Parcelable> T.addResultKey(
    key: String,
): T where T : Fragment, T : FragmentResult<P> =
    this.apply {
        // When arguments is null a new bundle is set first, so the key is always stored.
        (arguments ?: Bundle().also { arguments = it }).also { bundle ->
            bundle.putString(
                RESULT_REQUEST_KEY,
                T::class.getRequestKeyNameFor<T, P>(key),
            )
        }
    }

/**
 * Result key pairs the fragment class name with the result type name, e.g. "Foo_Bar_RESULT_KEY".
 */
inline fun <reified T, reified P : Parcelable> KClass<T>.getResultKeyNameFor(): String
    where T : Fragment, T : FragmentResult<P> = simpleName + "_" + P::class.simpleName + "_RESULT_KEY"

/**
 * We can pass the result of a fragment using this function, as long as the fragment implements the FragmentResult interface
 */
inline fun <reified T, reified P : Parcelable> T.setFragmentResult(
    result: P,
) where T : Fragment, T : FragmentResult<P> {
    val requestKey: String =
        arguments?.getString(RESULT_REQUEST_KEY) ?: T::class.getRequestKeyNameFor<T, P>(
            "",
        )
    val bundle =
        Bundle().apply {
            // Must match the string the listeners read, which has the same format as
            // getResultKeyNameFor.
            putParcelable(T::class.simpleName + "_" + P::class.simpleName + "_RESULT_KEY", result)
        }

    setFragmentResult(requestKey, bundle)
}

/**
 * Setting up a fragment result listener to get data from the modal.
 *
 * This version is for cases where the client is a [Fragment], allowing us
 * to look up modals using the child fragment manager.
 *
 * Otherwise, this will not work if you try to pass in a non-Fragment client that contains the Modal.
 *
 * Example of usage:
 * ```
 * setFragmentResultListener(NextXSecondsModal::class) {
 * if (it is CowSound) {
 * playMoake()
 * }
 * else if (it is PigSound) {
 * playOink()
 * }
 * }
 *
 * setFragmentResultListener(ThingsStartingWithBalloonModal::class) {
 * when (it) {
 * is BalloonBlue -> doSomething(blue)
 * is BalloonRed -> doSomething(red)
 * }
 * }
 * ```
 */
inline fun <HostFragment : Fragment, reified T, reified P : Parcelable> HostFragment.setFragmentResultListener(
    clazz: KClass<T>,
    key: String = "",
    noinline callback: (P) -> Unit,
) where T : Fragment, T : FragmentResult<P> {
    // Only results sent through this fragment's childFragmentManager reach this listener, and it
    // is bound to this fragment's lifecycle.
    childFragmentManager.setFragmentResultListener(
        clazz.getRequestKeyNameFor<T, P>(key),
        this,
    ) { _, bundle ->
        val result = bundle.getParcelable<P>(
            clazz.simpleName + "_" + P::class.simpleName + "_RESULT_KEY",
        )
        // A missing entry gives null, and the callback is then skipped.
        result?.let(callback)
    }
}

/**
 * Setting up a fragment result listener to get data from the modal.
 *
 * This version is for cases where the client is an [AppCompatActivity], so that we can look up modals within [FragmentManager].
 * Otherwise, this will not work if you try to pass in a non-Activity client that contains the Modal.
 *
 * Example of usage:
 * ```
 * setFragmentResultListener(NextXSecondsModal::class) {
 * if (it is CowSound) {
 * playMoake()
 * }
 * else if (it is PigSound) {
 * playOink()
 * }
 * }
 *
 * setFragmentResultListener(ThingsStartingWithBalloonModal::class) {
 * when (it) {
 * is BalloonBlue -> doSomething(blue)
 * is BalloonRed -> doSomething(red)
 * }
 * }
 * ```
 */
inline fun <A : AppCompatActivity, reified T, reified P : Parcelable> A.setFragmentResultListener(
    clazz: KClass<T>,
    key: String = "",
    noinline callback: (P) -> Unit,
) where T : Fragment, T : FragmentResult<P> {
    // Only results sent through the activity's supportFragmentManager reach this listener.
    supportFragmentManager.setFragmentResultListener(
        clazz.getRequestKeyNameFor<T, P>(key),
        this,
    ) { _, bundle ->
        val result = bundle.getParcelable<P>(
            clazz.simpleName + "_" + P::class.simpleName + "_RESULT_KEY",
        )
        result?.let(callback)
    }
}
