/*
 * PlateSpan preset for code blocks that passes the code background and line-number drawables, no
 * icon, and the line count. A null context gives null drawables.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class CodeBlockPlateSpan(context: Context?, numberLines: Int) : PlateSpan(
    context,
    context?.getDrawable(R.drawable.code_block_bg),
    null,
    0,
    true,
    context?.getDrawable(R.drawable.code_linenumbers_bg),
    numberLines
)
