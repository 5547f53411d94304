/*
 * State view holder that passes the generated empty-item binding's inflate function to
 * StateItemViewHolder and adds nothing else.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemEmptyBinding

public class EmptyItemViewHolder<T : Any>(parent: ViewGroup) :
        StateItemViewHolder<T, RecyclerViewItemEmptyBinding>(parent, RecyclerViewItemEmptyBinding::inflate)
