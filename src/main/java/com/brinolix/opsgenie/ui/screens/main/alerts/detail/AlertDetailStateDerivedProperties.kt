/*
 * Maps the remembered tab type to its pager index; a null or absent type gives 0.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

val AlertDetailState.selectedPageIndex: Int
    get() {
        val lastSelectedTabType = lastSelectedTabType ?: return 0
        return tabs.map { it.type }.indexOf(lastSelectedTabType).let {
            if (it == -1) 0 else it
        }
    }
