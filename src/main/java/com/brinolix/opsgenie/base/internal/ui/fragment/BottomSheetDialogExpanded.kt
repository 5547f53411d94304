/*
 * Bottom sheet dialog that opens fully expanded, skips the collapsed state, and is expanded again
 * each time it starts.
 */
package com.brinolix.opsgenie.base.internal.ui.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinolix.opsgenie.base.R

class BottomSheetDialogExpanded(context: Context, theme:Int) : BottomSheetDialog(context, theme) {

    private var mBehavior:BottomSheetBehavior<FrameLayout>? = null

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The sheet container is looked up only after the content is set; if it is not found, no
        // behavior is kept and onStart changes nothing.
        val bottomSheet = window?.decorView?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null) {
            mBehavior = BottomSheetBehavior.from(bottomSheet)
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            mBehavior?.skipCollapsed = true
        }

    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
