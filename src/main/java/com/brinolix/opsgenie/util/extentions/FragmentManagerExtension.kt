/*
 * Wraps fragment transactions and back-stack pops so that an IllegalStateException, such as
 * committing after state is saved, is swallowed instead of crashing, and the operation is silently
 * skipped.
 */
package com.brinolix.opsgenie.util.extentions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Adds rather than replaces, so the previous fragment stays underneath; the tag names both the
 * fragment and its back-stack entry.
 */
fun FragmentManager.mainTransaction(containerId: Int, fragment: Fragment, tag: String) = try {
    beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
} catch (e: IllegalStateException) {
}

fun FragmentManager.safePopBackStack() {
    try {
        popBackStack()
    } catch (e: IllegalStateException) {
    }
}

fun FragmentTransaction.safeCommit() = try {
    commit()
} catch (e: IllegalStateException) {
}

/**
 * Removes every attached fragment in one transaction; this catches any Exception, not only
 * IllegalStateException.
 */
fun FragmentManager.removeAllFragments() {
    try {
        val transaction = beginTransaction()
        fragments.forEach {
            transaction.remove(it)
        }
        transaction.commit()
    } catch (e: Exception) {
    }
}
