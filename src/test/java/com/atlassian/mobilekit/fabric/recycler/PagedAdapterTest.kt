/*
 * Builds the smallest possible PagedAdapter: a row holder that binds nothing and an adapter that
 * makes bare views. It counts onChanged calls on a registered observer. A ContinuationDataList
 * whose source throws if it is ever loaded is submitted with the process lifecycle owner, and
 * exactly one full change is expected.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.brinolix.opsgenie.testing.AppTestRunner
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A paged adapter tells its RecyclerView when it is given a new list. */
@RunWith(AppTestRunner::class)
class PagedAdapterTest {

    private class Row(view: View) : ViewHolder<String>(view) {
        override fun bindTo(item: String) = Unit
    }

    private class Rows : PagedAdapter<String, Row>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = Row(View(parent.context))
    }

    private val sameString = object : DiffUtil.ItemCallback<String>() {
        // Strings compare by value, so equal strings count as the same item with the same
        // contents.
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    @Test
    fun submitListNotifiesTheRecyclerView() {
        val adapter = Rows()
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                changes++
            }
        })
        val list = ContinuationDataList(
            object : ContinuationDataSource<String> {
                override suspend fun load(continuationKey: String?) = error("not loaded in this test")
            },
            sameString, MainScope(), DispatcherProvider
        )

        adapter.submitList(ProcessLifecycleOwner.get(), list)

        // Only onChanged is counted; range notifications such as inserts do not add to changes, so
        // this expects a full dataset change.
        assertEquals(1, changes)
    }
}
