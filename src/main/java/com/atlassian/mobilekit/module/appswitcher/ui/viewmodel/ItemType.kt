package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

/**
 * Row kinds of the app switcher list; value is the RecyclerView view type.
 */
enum class ItemType(val value: Int) {
    INSTALLED_ATLASSIAN_APP(0),
    NOT_INSTALLED_ATLASSIAN_APP(1),
    DISCOVER_MORE_SECTION(2),
    SWITCH_APPS_SECTION(3)
}
