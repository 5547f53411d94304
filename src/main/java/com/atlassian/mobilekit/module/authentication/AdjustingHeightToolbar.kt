package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar that adjusts its height based on defined dimension: [R.dimen.auth_toolbar_height]
 *
 * By default it is styled through the theme's toolbarStyle attribute.
 */
class AdjustingHeightToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * The dimension resource can resolve to a different value after a configuration change, such
     * as rotation, so the height is applied again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustHeight()
    }

    private fun adjustHeight() {
        val layoutParams = layoutParams
        val toolbarHeight = resources.getDimension(R.dimen.auth_toolbar_height).toInt()
        layoutParams.height = toolbarHeight
        setLayoutParams(layoutParams)
        // The minimum height is set as well, so a larger style-defined minimum cannot override the
        // new height.
        minimumHeight = toolbarHeight
    }
}
