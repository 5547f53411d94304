/*
 * Callback for a media card action; it receives the requested MediaAction, the file it concerns
 * and that file's collection.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.listener;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;

public interface OnMediaItemCardActionListener {
    void onAction(MediaAction action, MediaFile mediaFile, MediaCollection collection);
}
