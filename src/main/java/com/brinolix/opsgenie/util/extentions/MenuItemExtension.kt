/*
 * Wires a menu item's SearchView to caller callbacks and restores its state. The action view is
 * cast once, and if it is not a SearchView every view call is skipped, while the expand listener
 * and the expand or collapse step still run. Text changes and submits go to the lambdas, and
 * collapsing clears the query.
 */
package com.brinolix.opsgenie.util.extentions

import android.graphics.Color
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.brinolix.opsgenie.R

fun MenuItem.setupSearchView(
    hint: String,
    query: String,
    onQueryTextChange: (newText: String) -> Unit,
    onQueryTextSubmit: (query: String) -> Unit,
    onSearchClick: () -> Unit = {},
    onSearchClose: () -> Unit = {}
) {
    val menuSearchView = actionView as? SearchView
    menuSearchView?.findViewById<View>(R.id.search_plate)
        ?.setBackgroundColor(Color.TRANSPARENT)

    menuSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            onQueryTextSubmit(query)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            onQueryTextChange(query)
            return true
        }
    })

    menuSearchView?.queryHint = hint
    menuSearchView?.setOnSearchClickListener { onSearchClick() }
    // Returning false keeps SearchView's default close handling after the callback runs.
    menuSearchView?.setOnCloseListener {
        onSearchClose()
        false
    }

    // Returning true from both methods lets the item expand and collapse normally.
    setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            menuSearchView?.setQuery("", true)
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }

    })

    // Expanding comes before setQuery so the restored text lands in the open view; passing false
    // fills the text without submitting it.
    if (query.isNotEmpty()) {
        expandActionView()

    } else {
        collapseActionView()
    }
    menuSearchView?.setQuery(query, false)
}
