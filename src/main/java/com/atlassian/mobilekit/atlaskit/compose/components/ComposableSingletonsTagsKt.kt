/*
 * Keeps two shared composable lambdas. The first draws a close icon whose content description
 * comes from a string resource, so it follows the device locale. The second renders a blue Tag
 * labelled "Tag" whose delete click does nothing.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.module.atlaskit.compose.R

object ComposableSingletonsTagsKt {
  internal var lambda1: @Composable
  (() -> Unit) = @Composable {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.ads_delete_icon))
  }

  internal var lambda2: @Composable
  (() -> Unit) = @Composable {
    Tag("Tag", tagType = TagType.Blue, onDeleteClick = {})
  }
}
