/*
 * Callback for actions on a card that shows an item still being uploaded.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.listener;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;

public interface OnMediaTempItemCardActionListener {
    void onAction(MediaAction action, MediaUploadItem mediaUploadItem);
}
