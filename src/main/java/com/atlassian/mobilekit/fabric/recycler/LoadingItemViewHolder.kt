/*
 * State view holder that passes the generated loading-item binding's inflate function to
 * StateItemViewHolder and adds nothing else.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemLoadingBinding

public class LoadingItemViewHolder<T : Any>(parent: ViewGroup) :
        StateItemViewHolder<T, RecyclerViewItemLoadingBinding>(parent, RecyclerViewItemLoadingBinding::inflate)
