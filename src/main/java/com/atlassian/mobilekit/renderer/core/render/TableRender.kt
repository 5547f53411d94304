/*
 * Lays out a table node in the output text as one placeholder character per cell, with a span on
 * each character that draws that cell. The main pass walks the rows and cells and renders every
 * cell's content into one shared builder. It inserts dummy placeholders where a cell from an
 * earlier row spans down, and it measures each cell to grow its row height and column width. Cells
 * that span columns are reconciled after the pass, and only then are the final sizes written onto
 * every span, so all measuring must finish before any size is assigned.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.TableCellDummySpan
import com.atlassian.mobilekit.renderer.core.render.span.TableCellSpan
import kotlin.math.max
import kotlin.math.min

internal class TableRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    private val config = TableRenderConfig.from(renderConfig.context)
    /**
     * Output range written for the child at index 0, recorded by dispatchToContent.
     */
    private var headerStart: Int = 0
    private var headerEnd: Int = 0

    /**
     * Grid entry holding either a real cell span or a dummy span, plus the spans used to merge
     * sizes in finalizeCellSizes.
     */
    private data class TableCellSpanData(
        val span: TableCellSpan?,
        val dummySpan: TableCellDummySpan?,
        val colSpan: Int = 1,
        val rowSpan: Int = 1
    )

    /**
     * Takes the output length before and after the default dispatch, so the range covers exactly
     * what this child appended.
     */
    override fun dispatchToContent(out: Editable, content: Content, index: Int, size: Int) {
        val oStart = out.length
        super.dispatchToContent(out, content, index, size)
        if (index == 0) {
            headerStart = oStart
            headerEnd = out.length
        }
    }

    override fun from(out: Editable, content: Content) {
        val ctx = renderer.context
        val rows = content.content ?: return

        if (rows.isEmpty()) {
            return
        }

        // Column count is the widest row after summing colspans: a row of cells with colspan 2 and
        // 1 counts as 3 columns.
        val columnsCount = rows.countColumns()
        val tableData: Array<Array<TableCellSpanData?>> = Array(rows.size) { arrayOfNulls(columnsCount) }
        // Every column starts at the minimum width in pixels, so a column whose cells are all
        // narrower still keeps that width.
        val columnsWidths: IntArray = IntArray(columnsCount) { ctx.dpToPx(MIN_CELL_WIDTH_DP) }
        val columnsSpanWidths: ArrayList<TableCellColSpanSizeData> = ArrayList()
        val rowsHeights: IntArray = IntArray(rows.size) { 0 }

        // Each cell is first measured against the full display width and only narrowed later, in
        // finalizeCellSizes.
        val outMaxWidth = ctx.resources.displayMetrics.widthPixels
        val cellMaxWidth = 0
        // Shared text buffer of all cells; each span references its own range in it
        val cellText = SpannableStringBuilder()

        for ((rowNumber, row) in rows.withIndex()) {
            val cells = row.content ?: emptyList()
            val isLastRow = rowNumber == rows.size - 1
            var addedColSpan = 0

            for ((cellColumn, cell) in cells.withIndex()) {
                val isHeader = cell.type == Type.TABLEHEADER

                // Dummy cells are only looked for in rows with fewer cells than the table has
                // columns, which is the case when an earlier cell spans down into this row.
                if (cells.size < columnsCount) {
                    // check, if we need to add dummy cell from previous row rowSpan
                    val dummyCellColSpan = rows.dummyCellParentColSpan(rowNumber, cellColumn)
                    if (dummyCellColSpan > 0) {
                        val offset = out.length
                        out.append('\u200e')
                        // The dummy holds its place in the row with zero width until
                        // finalizeCellSizes gives it the merged width of the columns it covers.
                        val dummySpan = TableCellDummySpan(0).also { span ->
                            out.setSpan(span, offset, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        tableData[rowNumber][cellColumn + addedColSpan] =
                            TableCellSpanData(null, dummySpan, dummyCellColSpan, 1)
                        addedColSpan += dummyCellColSpan
                    }
                }

                // The grid column is shifted right by earlier colspans and dummies and clamped to
                // the last column, so a row that sums too wide never indexes past the grid.
                val iColumn = min(cellColumn + addedColSpan, columnsCount - 1)
                var offset = out.length
                // One left-to-right mark per cell serves as the character that the cell span is
                // attached to.
                out.append('\u200e')
                val start = cellText.length
                renderer.from(cellText, cell)
                val end = cellText.length
                // An unparsable background value becomes null, and the default header or body
                // color is used instead.
                val backgroundAttr = Content.getAttrOrNull(cell, "background")?.let {
                    try { Color.parseColor(it) } catch (e: IllegalArgumentException) { null }
                }

                with(
                    TableCellSpan(
                        context = ctx,
                        cellContentData = cellText,
                        start = start,
                        end = end,
                        width = outMaxWidth,
                        height = 0,
                        isHeader = isHeader,
                        lastRow = isLastRow,
                        firstColumn = iColumn == 0,
                        config = config,
                        cellBackground = backgroundAttr ?: if (isHeader) config.headerBgColor else config.bodyBgColor,
                    )
                ) {
                    out.setSpan(
                        this,
                        offset,
                        out.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    // rowSpan must be handle across rows, this table cell may span to multiple rows.
                    val rowSpan = cell.attrs?.get("rowspan") as Int? ?: 1
                    // On the other hand, colSpan must be handled in single row and cannot be more. That
                    // is why it is saved into tableData.
                    val colSpan = cell.attrs?.get("colspan") as Int? ?: 1

                    // The measured height always raises the row's height, while the width raises a
                    // single column only when colspan is 1.
                    val (width, height) = this.measure()
                    rowsHeights[rowNumber] = max(rowsHeights[rowNumber], height)

                    // do not process colSpan heres
                    if (colSpan > 1) {
                        columnsSpanWidths.add(
                            TableCellColSpanSizeData(iColumn, colSpan, width)
                        )
                    } else {
                        columnsWidths[iColumn] = max(columnsWidths[iColumn], width)
                    }

                    tableData[rowNumber][iColumn] = TableCellSpanData(this, null, colSpan, rowSpan)

                    // Next dummy span colSpan offset
                    addedColSpan += (colSpan - 1)
                }
            }
            // Rows are separated by newlines with none after the last, so each table row is one
            // line of output.
            if (!isLastRow) {
                out.append('\n')
            }
        }

        // adjust columns width to fit colSpan-ed cells
        adjustColumnWidthsToSpanCells(columnsSpanWidths, columnsWidths)

        // Runs last because merged sizes need the final row heights and column widths.
        finalizeCellSizes(tableData, rowsHeights, columnsWidths)
    }

    private fun finalizeCellSizes(
        tableData: Array<Array<TableCellSpanData?>>,
        rowsHeights: IntArray,
        columnsWidths: IntArray
    ) {
        tableData.forEachIndexed { rowNumber, row ->
            row.forEachIndexed { column, cellData ->
                if (cellData != null) {
                    cellData.span?.apply {
                        this.height = rowsHeights[rowNumber]
                        // The extra height of a cell that spans rows: with row heights [30, 20,
                        // 25] and rowspan 2 in row 0, the merged height is 50 and the offset is
                        // 20.
                        this.overflowHeightOffset = (rowsHeights.getMergedCellSize(rowNumber, cellData.rowSpan) - rowsHeights[rowNumber]).toFloat()
                        this.overflowRows = (cellData.rowSpan) - 1
                        this.width = columnsWidths.getMergedCellSize(column, cellData.colSpan)
                    }
                    cellData.dummySpan?.apply {
                        this.width = columnsWidths.getMergedCellSize(column, cellData.colSpan)
                    }
                }
            }
        }
    }

    private fun adjustColumnWidthsToSpanCells(
        columnsSpanWidths: ArrayList<TableCellColSpanSizeData>,
        columnsWidths: IntArray
    ) {
        // Sorted by column, then by colspan, then by widest first. The widest cell over a given
        // range widens it first, and the narrower cells over that range then usually already fit.
        columnsSpanWidths.sort()

        columnsSpanWidths.forEach {
            val allColumnsSpanWidth = columnsWidths.getMergedCellSize(it.column, it.colSpan)
            if (allColumnsSpanWidth < it.measuredWidth) {
                // The shortfall is split evenly, with integer division dropping the remainder.
                // Columns [40, 60] under a cell measuring 121 get 10 each and become [50, 70].
                val margin = (it.measuredWidth - allColumnsSpanWidth) / it.colSpan
                for (i in it.column until it.column + it.colSpan) {
                    columnsWidths[i] += margin
                }
            }
        }
    }

    /**
     * Returns the colspan of the first earlier row's cell at this index whose rowspan reaches this
     * row, or 0 if none does. A cell with rowspan 2 in row 0 reaches row 1, since 0 + 2 - 1 >= 1.
     */
    private fun List<Content>.dummyCellParentColSpan(thisRow: Int, thisColumn: Int): Int {
        return this.filterIndexed { index, _ -> index < thisRow }.forEachIndexed { parentRow, row ->
            val rowSpan = row.content?.get(thisColumn)?.attrs?.get("rowspan") as Int? ?: 1
            if (parentRow + rowSpan - 1 >= thisRow) {
                return row.content?.get(thisColumn)?.attrs?.get("colspan") as Int? ?: 1
            }
        }.let { 0 }
    }

    private fun List<Content>.countColumns(): Int =
        this.map { row ->
            row.content
                ?.sumOf {
                    it.attrs?.get("colspan") as Int? ?: 1
                }
                ?: 0
        }
            .maxOrNull()
            ?: 0

    /**
     * Widths [40, 60, 50] with start 1 and two cells sum to 110. A span of three cells from start
     * 1 runs past the end and yields only 60.
     */
    private fun IntArray.getMergedCellSize(start: Int, numCells: Int) =
        if ((start + numCells) > this.size) {
            // span runs past the last column: use the start column only
            this[start]
        } else {
            (start until start + numCells).sumOf { this[it] }
        }

    private data class TableCellColSpanSizeData(
        val column: Int,
        val colSpan: Int,
        val measuredWidth: Int,
    ) : Comparable<TableCellColSpanSizeData> {
        /**
         * Orders by ascending column, then ascending colspan, then descending measured width.
         */
        override fun compareTo(other: TableCellColSpanSizeData): Int {
            return when {
                column != other.column -> column.compareTo(other.column)
                colSpan != other.colSpan -> colSpan.compareTo(other.colSpan)
                else -> -measuredWidth.compareTo(other.measuredWidth) // In DESC ordering
            }
        }
    }

    companion object {
        // Determines the minimum cell width that we accept as the best cell wrapping width.
        const val MIN_CELL_WIDTH_DP = 16
    }
}
