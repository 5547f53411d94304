/*
 * Shows a set of strings as tags, keyed by each string's hash code.
 */
package com.brinolix.opsgenie.util.extentions

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

fun OGTagGroup.setTags(tags: Set<String>) {
    this.tags = tags.map {
        OGTagGroup.TagContent(it.hashCode().toString(), it)
    }
}
