/*
 * State view holder built on the generated error-item binding that wires its retry button to a
 * callback from the caller.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemErrorBinding

public class ErrorItemViewHolder<T : Any>(parent: ViewGroup, retryCallback: () -> Unit) :
    StateItemViewHolder<T, RecyclerViewItemErrorBinding>(parent, RecyclerViewItemErrorBinding::inflate) {
  init {
    // Each click runs retryCallback; the holder keeps no reference to it beyond this listener.
    binding.pagedListRetryButton.setOnClickListener {
      retryCallback()
    }
  }
}
