/*
 * Fills the inherited card fields for a vertical card from a remote media file. init sets the
 * name, the size text and a media-type icon. For images, videos and audio it also sets a thumbnail
 * built from the response bytes. It then chooses whether content is shown and stores the resulting
 * theme. hasCardInformation reports whether the file carries an id, name, media type, size and
 * status.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.embed.R;

public class VerticalCardItemViewModel extends MediaCardItemViewModel {

    @Override
    public void init(Context context, MediaFile mediaFile, @Nullable byte[] responseBody) {
        setTitle(mediaFile.getName());
        setSubtitle(MediaFileUtils.getFileSizeAsString(context, mediaFile));
        // DEFAULT is a shared enum constant, so this reset and the setShowContent calls below
        // change it for every holder of DEFAULT. setTheme at the end stores that same instance.
        MediaCardItemViewModel.Theme theme = MediaCardItemViewModel.Theme.DEFAULT;
        theme.resetToDefault();
        Resources resources = context.getResources();
        MediaImage icon;
        // Without a media type, the switch is skipped and the icon comes from the null-type
        // drawable, with content shown.
        if (MediaFileUtils.hasMediaType(mediaFile)) {
            icon = new MediaImage(MediaItemUtils.getDrawableResourceForMediaType(mediaFile.getMediaType()));
            switch (mediaFile.getMediaType()) {
                case IMAGE: {
                    // The thumbnail is built from responseBody, which may be null. Image, video
                    // and audio cases turn showContent off, while document, archive and other
                    // types keep it on and set no thumbnail.
                    setThumbnail(new MediaImage(responseBody));
                    theme.setShowContent(false);
                    break;
                }
                case VIDEO: {
                    setThumbnail(new MediaImage(responseBody));
                    theme.setShowContent(false);
                    MediaImage thumbnailOverlay = new MediaImage(R.drawable.mediaservices_ic_placeholder_video);
                    // getDimension returns pixels as a float and the cast truncates. For example,
                    // 48.75 becomes 48, giving a square Size of 48 by 48 for the play overlay.
                    int size = (int) resources.getDimension(R.dimen.mediaservices_card_vertical_placeholder_play_dimension);
                    thumbnailOverlay.setSize(new Size(size, size));
                    setThumbnailOverlay(thumbnailOverlay);
                    break;
                }
                case AUDIO: {
                    setThumbnail(new MediaImage(responseBody));
                    theme.setShowContent(false);
                    MediaImage thumbnailOverlay = new MediaImage(R.drawable.mediaservices_ic_placeholder_video);
                    int size = (int) resources.getDimension(R.dimen.mediaservices_card_vertical_placeholder_play_dimension);
                    thumbnailOverlay.setSize(new Size(size, size));
                    setThumbnailOverlay(thumbnailOverlay);
                    break;
                }
                case DOCUMENT: {
                    theme.setShowContent(true);
                    break;
                }
                case ARCHIVE:
                default: {
                    theme.setShowContent(true);
                    break;
                }
            }
        } else {
            icon = new MediaImage(MediaItemUtils.getDrawableResourceForMediaType(null));
            theme.setShowContent(true);
        }
        setIcon(icon);
        // This runs after the switch, so a FAILED status turns showContent back on even for image,
        // video or audio files that the switch had set to false.
        if (mediaFile.getMediaStatus() == MediaStatus.FAILED) {
            theme.setShowContent(true);
        }
        setTheme(theme);
    }

    @Override
    public boolean hasCardInformation(MediaFile mediaFile) {
        boolean hasId = MediaItemUtils.hasId(mediaFile);
        boolean hasName = MediaFileUtils.hasName(mediaFile);
        boolean hasMediaType = MediaFileUtils.hasMediaType(mediaFile);
        boolean hasSize = MediaFileUtils.hasSize(mediaFile);
        boolean hasMediaStatus = MediaFileUtils.hasMediaStatus(mediaFile);
        // All five checks must pass. For example, a file with every field except a size yields
        // false.
        return hasId && hasName && hasMediaType && hasSize && hasMediaStatus;
    }
}
