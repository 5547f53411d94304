package com.atlassian.mobilekit.elements.typeahead

/**
 * Marks the text typed after a typeahead trigger while the picker is open.
 */
interface TypeaheadSpan
