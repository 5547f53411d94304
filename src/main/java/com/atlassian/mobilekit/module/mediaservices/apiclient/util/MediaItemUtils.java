/*
 * Helpers for lists of media items paired with their collections. They pull the files out of
 * pairs, sort pairs by each file's order value, and turn item configurations into item/collection
 * pairs. They also map a missing item to the UNKNOWN data type and a media type to a placeholder
 * icon resource. Both sorts are ascending and keep equal orders in their input sequence, because
 * Collections.sort is stable.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;
import com.atlassian.mobilekit.module.mediaservices.common.R;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaItemUtils {

  public static boolean hasId(MediaItem mediaItem) {
    // MediaFileUtils builds its thumbnail and viewability checks on this, so it also acts as their
    // null check for the file.
    return mediaItem != null && mediaItem.getId() != null && !mediaItem.getId().isEmpty();
  }

  @Nullable
  private static MediaFile getMediaFileFromMediaFilePair(Pair<MediaFile, MediaCollection> pair) {
    // A null pair gives null, so the returned list can hold nulls at the same positions.
    if (pair == null) {
      return null;
    } else {
      return pair.first;
    }
  }

  public static List<MediaFile> getMediaFilesFromMediaFilePairs(List<Pair<MediaFile, MediaCollection>> mediaFilePairs) {
    // The output lines up index by index with the input, with one entry per pair even for null
    // pairs. A null list throws when iterated.
    List<MediaFile> mediaFiles = new ArrayList<>();
    for (Pair<MediaFile, MediaCollection> mediaFilePair : mediaFilePairs) {
      mediaFiles.add(getMediaFileFromMediaFilePair(mediaFilePair));
    }
    return mediaFiles;
  }

  public static void sortMediaFilePairArray(List<Pair<MediaFile, MediaCollection>> list) {
    Collections.sort(list, new Comparator<Pair<MediaFile, MediaCollection>>() {
      @Override
      public int compare(Pair<MediaFile, MediaCollection> o1, Pair<MediaFile, MediaCollection> o2) {
        // A null pair or a null file throws NullPointerException here. Orders 3, 1, 2 sort to 1,
        // 2, 3, and pairs with the same order keep their input sequence.
        return compareOrder(o1.first.getOrder(), o2.first.getOrder());
      }
    });
  }

  /**
   * Keeps the order of the configurations; their occurrence keys are not carried over.
   */
  public static List<Pair<MediaItem, MediaCollection>> getPairsFromMediaItemConfigurations(List<MediaItemConfiguration> mediaItemConfigurations) {
    List<Pair<MediaItem, MediaCollection>> pairs = new ArrayList<>(mediaItemConfigurations.size());
    for (MediaItemConfiguration configuration : mediaItemConfigurations) {
      pairs.add(new Pair<>(configuration.getMediaItem(), configuration.getMediaCollection()));
    }
    return pairs;
  }

  @NonNull
  public static MediaData.Type getMediaItemType(@Nullable MediaItem item) {
    // Null maps to UNKNOWN, so callers get a non-null type they can switch on directly.
    if (item == null) {
      return MediaData.Type.UNKNOWN;
    }
    return item.getType();
  }

  @DrawableRes
  public static int getDrawableResourceForMediaType(@Nullable MimeType.MediaType type) {
    if (type == null) {
      return R.drawable.mediaservices_ic_media_type_unknown;
    }
    // Any type not listed reaches the default and shares the unknown icon with null.
    switch (type) {
      case DOCUMENT:
        return R.drawable.mediaservices_ic_media_type_document;
      case VIDEO:
        return R.drawable.mediaservices_ic_media_type_video;
      case AUDIO:
        return R.drawable.mediaservices_ic_media_type_audio;
      case ARCHIVE:
        return R.drawable.mediaservices_ic_media_type_archive;
      case IMAGE:
        return R.drawable.mediaservices_ic_media_type_image;
      default:
        return R.drawable.mediaservices_ic_media_type_unknown;
    }
  }

  private static int compareOrder(int firstOrder, int secondOrder) {
    // Ascending comparison without subtraction, so extreme values such as Integer.MIN_VALUE
    // against Integer.MAX_VALUE still compare correctly, where firstOrder - secondOrder would
    // overflow. Examples: (2, 5) gives -1, (5, 2) gives 1 and (4, 4) gives 0.
    if (secondOrder > firstOrder) {
      return -1;
    } else {
      return secondOrder < firstOrder ? 1 : 0;
    }
  }
}
