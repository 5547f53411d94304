/*
 * Replaces any custom selection callback with SecureActionModeCallback while DevicePolicy enforces
 * a data-export or clipboard restriction; otherwise the caller's callback is passed on as given.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureActionModeCallback
import com.brinolix.opsgenie.inlinetag.InlineTagTextView

open class OGInlineTagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    InlineTagTextView(context, attrs, defStyleAttr) {
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // A null callback skips super entirely, so the earlier callback stays in place.
        actionModeCallback?.let {
            super.setCustomSelectionActionModeCallback(
                if (DevicePolicy.enforceDataExportRestriction || DevicePolicy.enforceClipboardRestriction) SecureActionModeCallback() else actionModeCallback
            )
        }
    }
}
