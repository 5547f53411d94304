/*
 * Callback for actions on media cards, with one overload for an item that is still uploading and
 * another for an existing file together with the collection it belongs to.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.listener;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;

public interface OnMediaCardActionListener {
    void onAction(MediaAction action, MediaUploadItem mediaUploadItem);

    void onAction(MediaAction action, MediaFile mediaFile, MediaCollection collection);
}
