/*
 * Alert priorities P1 to P5, each with a numeric value, labels and theme color attributes;
 * companion lookups map a name or value back to a constant.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.brinolix.opsgenie.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Priority(
    val value: Int,
    val description: String,
    val shortDescription: String,
    val colorTextAttr: Int,
    val colorBackgroundAttr: Int
) : Parcelable {
    /**
     * The value runs opposite to the label, so P1 is 4 and P5 is 0.
     */
    P1(4, "P1 - Critical", "Critical", R.attr.colorTextP1, R.attr.colorBackgroundP1),
    P2(3, "P2 - High", "High", R.attr.colorTextP2, R.attr.colorBackgroundP2),
    P3(2, "P3 - Moderate", "Moderate", R.attr.colorTextP3, R.attr.colorBackgroundP3),
    P4(1, "P4 - Low", "Low", R.attr.colorTextP4, R.attr.colorBackgroundP4),
    P5(0, "P5 - Informational", "Informational", R.attr.colorTextP5, R.attr.colorBackgroundP5);

    companion object {
        /**
         * Matches the constant name exactly, so any unmatched input, such as "p1", returns P3.
         */
        fun getType(name: String): Priority {
            return values().firstOrNull { it.name == name } ?: P3
        }

        fun getType(value: Int): Priority {
            return values().firstOrNull { it.value == value } ?: P3
        }
    }
}
