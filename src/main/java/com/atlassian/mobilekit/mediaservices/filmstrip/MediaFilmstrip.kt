/*
 * Builds a horizontal strip view by inflating its layout into this frame and setting up the inner
 * list for sideways scrolling with dividers between items. The config and listener are lateinit
 * and must be assigned before anything reads them.
 */
package com.atlassian.mobilekit.mediaservices.filmstrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.mediaservices.filmstrip.R

class MediaFilmstrip constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    lateinit var config: MediaFilmstripConfig
    lateinit var listener: MediaFilmstripListener

    init {
        inflate(context, R.layout.media_filmstrip_view, this)
        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            )
            // Turns off the overscroll glow at the ends of the list.
            overScrollMode = OVER_SCROLL_NEVER
        }
    }
}
