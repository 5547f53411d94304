/*
 * Names the two ways a typeahead item can be selected.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

enum class SelectionSource {
    CLICK,
    ENTER
}
