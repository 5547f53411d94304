/*
 * Provides a FrameLayout whose state handling is limited to itself: saving and restoring never
 * walk into child views. Its own saved state passes through saveInstanceInSeparateContainer and
 * returns through restoreInstanceFromSeparateContainer, which holds the children's state. The two
 * dispatch overrides and the two instance-state overrides work as matching pairs.
 */
package com.atlassian.mobilekit.atlaskit.viewgroup

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.restoreInstanceFromSeparateContainer
import com.atlassian.mobilekit.androidextensions.saveInstanceInSeparateContainer

open class ContainerFrameLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    // Freezing only this view writes just its own entry, so children never add their state to the
    // shared container and their ids cannot clash with other views.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        this.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        this.dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return this.saveInstanceInSeparateContainer(super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The callback receives the state FrameLayout expects, so super is called from within it
        // and not on the raw argument.
        this.restoreInstanceFromSeparateContainer(state) {
            super.onRestoreInstanceState(it)
        }
    }
}
