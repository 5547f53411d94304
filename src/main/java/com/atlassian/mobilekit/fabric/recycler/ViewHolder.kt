/*
 * Generic RecyclerView holder base where subclasses bind an item through bindTo; the secondary
 * constructor inflates a layout into the parent's context without attaching it, leaving
 * RecyclerView to add the view.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder<T : Any>(view : View) : RecyclerView.ViewHolder(view) {
    abstract fun bindTo(item : T)

    val context : Context get() = itemView.context

    constructor(parent : ViewGroup, @LayoutRes resource : Int)
            : this(
            LayoutInflater
                    .from(parent.context)
                    .inflate(resource, parent, false))
}
