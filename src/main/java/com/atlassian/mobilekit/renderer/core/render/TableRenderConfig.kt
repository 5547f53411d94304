/*
 * Holds the colours, bold flags, text size, cell paddings and border width used to draw table
 * cells, with a companion factory that fills them from a Context's theme attributes and dimension
 * resources.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

data class TableRenderConfig(
    val headerBgColor: Int,
    val bodyBgColor: Int,
    val headerTextColor: Int,
    val bodyTextColor: Int,
    val borderColor: Int,
    val isHeaderBold: Boolean,
    val isBodyBold: Boolean,
    val textSize: Float,
    val cellPaddingTop: Float,
    val cellPaddingStart: Float,
    val borderStrokeWidth: Float
) {
    companion object {
        /**
         * Colours resolve through theme attributes, so the result depends on the Context's current
         * theme. Dimensions come back from getDimension in pixels, already scaled for the display.
         * Both bold flags are fixed to false whatever the theme says.
         */
        fun from(context: Context) = TableRenderConfig(
            headerBgColor = context.getColorFromAttributes(R.attr.tableHeaderBackground),
            bodyBgColor = context.getColorFromAttributes(R.attr.tableBodyBackground),
            headerTextColor = context.getColorFromAttributes(R.attr.tableHeaderTextColor),
            bodyTextColor = context.getColorFromAttributes(R.attr.tableBodyTextColor),
            borderColor = context.getColorFromAttributes(R.attr.tableBorderColor),
            isHeaderBold = false,
            isBodyBold = false,
            textSize = context.resources.getDimension(R.dimen.table_content_text_size),
            cellPaddingTop = context.resources.getDimension(R.dimen.table_cell_content_padding_top),
            cellPaddingStart = context.resources.getDimension(R.dimen.table_cell_content_padding_start),
            borderStrokeWidth = context.resources.getDimension(R.dimen.table_cell_border_stroke)
        )
    }
}
