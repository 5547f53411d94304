package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A [ViewHolder] whose row is a view binding, inflated against the parent but not attached to it.
 */
abstract class BindingViewHolder<T : Any, B : ViewBinding>(val binding: B) : ViewHolder<T>(binding.root) {
    constructor(parent: ViewGroup, inflateFun: (LayoutInflater, ViewGroup, Boolean) -> B) :
        this(inflateFun(LayoutInflater.from(parent.context), parent, false))
}
