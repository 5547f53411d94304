/*
 * Resource IDs for an external switcher button: its drawable and short and long labels.
 */
package com.atlassian.mobilekit.module.appswitcher

class AppSwitcherExtUI {
    val buttonImage = com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_app_switcher
    val shortText = R.string.appswitcher_external_text_small
    val longText = R.string.appswitcher_external_text_long
}
