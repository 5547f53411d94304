/*
 * Semantics lambda, held in one shared object, that sets a Compose node's accessibility role to
 * Image.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

private object AccountImageRole : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Image
    }
}
