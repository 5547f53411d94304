/*
 * Callback that receives the configuration of a media item when that item is removed.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.listener;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;

/**
 * Listener for item removed events
 */
public interface OnItemRemovedListener {
    void onItemRemoved(MediaItemConfiguration mediaItemConfiguration);
}
