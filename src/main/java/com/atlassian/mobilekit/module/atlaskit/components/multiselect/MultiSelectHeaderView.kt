/*
 * Displays a multi-select group's title as a header text view, styled by default through the
 * multiSelectHeaderViewStyle theme attribute; bindGroupToView replaces its text with the group's
 * title.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.module.atlaskit.R

class MultiSelectHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.multiSelectHeaderViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun bindGroupToView(group: MultiSelectGroup) {
        text = group.title
    }
}
