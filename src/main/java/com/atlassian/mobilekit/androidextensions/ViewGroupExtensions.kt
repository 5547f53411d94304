package com.atlassian.mobilekit.androidextensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

/**
 * This helper method can be re-used e.g. in ViewPagers and event SavedState to store and reconstruct
 * the child views instances in a separate SparseArray, rather that letting children to save their own.
 * That would cause a duplication because most of the time we only want the top fragment of a pager
 * or even host activity to restore the state.
 */
fun ViewGroup.saveInstanceInSeparateContainer(onSaveInstanceState: Parcelable?): Parcelable? {
    // A null super state returns null, and no child state is saved.
    return if (onSaveInstanceState != null) {

        val savedState = ContainerSavedState(
            onSaveInstanceState,
            SparseArray()
        )

        // remove `savedState` usage if you *really* want to leverage
        // base impl of View hierarchy state
        for (i in 0 until childCount) {
            // All children share one SparseArray keyed by view id, so children with the same id
            // overwrite each other.
            getChildAt(i).saveHierarchyState(savedState.childrenState)
        }

        savedState

    } else null
}

/**
 * State of any other type is ignored, and superBlock is not called.
 */
fun ViewGroup.restoreInstanceFromSeparateContainer(state: Parcelable?, superBlock: (Parcelable?) -> Unit) {

    (state as? ContainerSavedState)?.also { containerSavedState ->

        superBlock(containerSavedState.superState)

        // alternative is a list of adapted children using particular adapter interface
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(containerSavedState.childrenState)
        }
    }
}
