/*
 * An ArrayList that reports its own mutations to registered ListUpdateCallback observers.
 * Position-based operations such as add, addAll, set and removeAt send a matching insert, change
 * or remove event right away. Clear, remove, removeAll, removeIf and sort instead run inside
 * submitChanges, which copies the list, applies the mutation with direct events muted, then
 * dispatches one DiffUtil result computed with the supplied item callback.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.Comparator
import java.util.function.Predicate

/**
 * An implementation of [MutableCollection] which notifies any observers ([ListUpdateCallback]) about modifications to the collection.
 * Operations can be wrapped in [submitChanges] block to defer dispatching changes until after a diff has been calculated (using [DiffUtil])
 */
public open class ObservableArrayList<ITEM: Any>(private val diffCallback: DiffUtil.ItemCallback<ITEM>) : ArrayList<ITEM>() {
  /**
   * A set, so registering the same callback twice still gives one notification per change.
   */
  private val observers = mutableSetOf<ListUpdateCallback>()
  /**
   * True while a submitChanges block runs; direct events are dropped then, and nested
   * submitChanges calls join the outer one.
   */
  private var withinTransaction = false
  public override val size: Int
    get() = super.size

  public fun addObserver(observer: ListUpdateCallback) {
    observers.add(observer)
  }

  public fun removeObserver(observer: ListUpdateCallback) {
    observers.remove(observer)
  }

  public fun updateItem(position: Int, action: (ITEM) -> Unit) {
    action(get(position))
    notifyItemChanged(position)
  }

  /**
   * Stops at the first item for which action returns false, or at the end of the list. For
   * example, start 2 with a false result at index 5 reports onChanged(2, 3).
   */
  public open fun updateItems(startPosition: Int, action: (ITEM) -> Boolean) {
    var index = startPosition
    while (index < size && action(get(index))) {
      index++
    }

    notifyItemsChanged(startPosition, index)
  }

  public override fun addAll(elements: Collection<ITEM>): Boolean {
    // Size is read before the append so the insert event starts at the first new index.
    val startPosition = size
    return super.addAll(elements).also {
      notifyItemRangeInserted(startPosition, elements.size)
    }
  }

  public override fun addAll(index: Int, elements: Collection<ITEM>): Boolean =
      super.addAll(index, elements).also {
        notifyItemRangeInserted(index, elements.size)
      }

  public override fun add(element: ITEM): Boolean {
    val startPosition = size
    return super.add(element).also {
      notifyItemRangeInserted(startPosition, 1)
    }
  }

  public override fun add(index: Int, element: ITEM) {
    super.add(index, element)
    notifyItemRangeInserted(index, 1)
  }

  public override fun clear(): Unit = submitChanges {
    super.clear()
  }

  public override fun removeAll(elements: Collection<ITEM>): Boolean = submitChanges {
    return@submitChanges super.removeAll(elements)
  }

  protected override fun removeRange(fromIndex: Int, toIndex: Int) {
    super.removeRange(fromIndex, toIndex)
    notifyItemRangeRemoved(fromIndex, toIndex - fromIndex)
  }

  public override fun removeAt(index: Int): ITEM =
      super.removeAt(index).also {
        notifyItemRangeRemoved(index, 1)
      }

  public override fun remove(element: ITEM): Boolean = submitChanges {
    super.remove(element)
  }

  public override fun sort(c: Comparator<in ITEM>?) = submitChanges {
    super.sort(c)
  }

  public override fun set(index: Int, element: ITEM): ITEM =
    super.set(index, element).also {
      notifyItemChanged(index)
    }

  public override fun removeIf(filter: Predicate<in ITEM>): Boolean = submitChanges {
    return@submitChanges super.removeIf(filter)
  }

  /**
   * Executes the given block of operations which mutate the collection and correctly calculates + dispatches DiffResult.
   */
  public fun <T> submitChanges(block: ObservableArrayList<ITEM>.() -> T): T {
    // A nested call runs the block directly, and the outer call's single diff covers its changes.
    if (withinTransaction) {
      return block()
    }
    withinTransaction = true
    val old = ArrayList(this)
    // Execute modification action
    val result = block()
    // Compares the pre-block copy against the live list, matching items and contents through
    // diffCallback.
    val diffResult = DiffUtil.calculateDiff(ItemsDiffCallback(old, this, diffCallback))
    withinTransaction = false

    observers.forEach { observer ->
      diffResult.dispatchUpdatesTo(observer)
    }

    return result
  }

  private fun notifyItemChanged(position: Int) {
    notifyObservers {
      it.onChanged(position, 1, get(position))
    }
  }

  /**
   * endPosition is exclusive, and the null payload means no partial-update data is passed.
   */
  protected fun notifyItemsChanged(startPosition: Int, endPosition: Int) {
    notifyObservers {
      it.onChanged(startPosition, endPosition - startPosition, null)
    }
  }

  private fun notifyItemRangeInserted(startInd: Int, count: Int) {
    notifyObservers {
      it.onInserted(startInd, count)
    }
  }

  private fun notifyItemRangeRemoved(fromIndex: Int, itemCount: Int) {
    notifyObservers {
      it.onRemoved(fromIndex, itemCount)
    }
  }

  private inline fun notifyObservers(action: (ListUpdateCallback) -> Unit) {
    // Suppressed inside submitChanges because the diff dispatched at its end reports these
    // changes.
    if (!withinTransaction) {
      observers.forEach { action(it) }
    }
  }
}
