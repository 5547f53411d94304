package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.editor.render.span.VerticallyAlignedImageSpan

/**
 * The icon in front of a smart link title, sized like a line of body text.
 */
class InlineSmartCardIconSpan(context: Context, icon: Drawable) :
    VerticallyAlignedImageSpan(icon.apply { setBounds(0, 0, context.dpToPx(16), context.dpToPx(16)) }, "")
