/*
 * Checks on MediaFile fields and artifacts that decide whether a file can be shown, loaded as an
 * image or used as a thumbnail, plus size formatting and Gson conversion. Every boolean check
 * returns false for a null file instead of throwing. The artifact checks build on one another:
 * hasArtifact needs hasArtifacts, then a lookup by key, then canFetchArtifact. The image and
 * thumbnail checks then try a fixed list of artifact names through hasArtifact.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;
import com.google.gson.Gson;

import java.util.Locale;

public class MediaFileUtils {
  public static boolean hasMimeType(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMimeType() != null && !mediaFile.getMimeType().isEmpty();
  }

  public static boolean hasName(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getName() != null && !mediaFile.getName().isEmpty();
  }

  public static boolean hasSize(MediaFile mediaFile) {
    // A zero or negative size counts as no size.
    return mediaFile != null && mediaFile.getSize() > 0;
  }

  public static boolean canFetchArtifact(@Nullable MediaFile.Artifact artifact) {
    // An artifact needs a non-empty name, a non-empty URL and a SUCCEEDED status. A pending or
    // failed artifact is rejected even when it has a URL.
    return artifact != null && artifact.getName() != null && !artifact.getName().isEmpty()
        && artifact.getUrl() != null && !artifact.getUrl().isEmpty()
        && artifact.getMediaStatus() == MediaStatus.SUCCEEDED;
  }

  public static boolean hasArtifacts(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getArtifacts() != null && mediaFile.getArtifacts().size() > 0;
  }

  public static boolean hasArtifact(MediaFile mediaFile, String artifactKey) {
    if (!hasArtifacts(mediaFile)) {
      return false;
    }
    // The lookup can still miss after hasArtifacts passes, since the artifacts present may all
    // have other keys.
    MediaFile.Artifact artifact = mediaFile.getArtifact(artifactKey);
    if (artifact == null) {
      return false;
    }
    return canFetchArtifact(artifact);
  }

  // Return null if not possible
  @Nullable
  public static String getFileSizeAsString(@Nullable Context context, @Nullable MediaFile mediaFile) {
    // Each missing input gives null instead of text. A size of exactly zero is treated as unknown
    // rather than formatted as "0".
    if (context == null) {
      return null;
    }
    if (mediaFile == null) {
      return null;
    }
    if (mediaFile.getSize() == 0) {
      return null;
    }
    return MediaFileUtils.getFileSizeAsString(context, mediaFile.getSize());
  }

  @NonNull
  public static String getFileSizeAsString(@NonNull Context context, long sizeInBytes) {
    // The formatter picks a short unit for the byte count, and upper-casing with Locale.US gives
    // the same letters on every device locale, so a "kB" unit becomes "KB".
    return Formatter.formatShortFileSize(context, sizeInBytes).toUpperCase(Locale.US);
  }

  public static boolean canLoadImage(MediaFile mediaFile) {
    // Needs overall processing success and then any one of these eight image, thumbnail or poster
    // artifacts that canFetchArtifact accepts. hasThumbnailArtifact tries the same eight names in
    // another order and needs an id instead of processing success.
    return hasProcessingSuccess(mediaFile) &&
        (hasArtifact(mediaFile, "image.jpg") || hasArtifact(mediaFile, "image.png")
            || hasArtifact(mediaFile, "thumb_320.jpg") || hasArtifact(mediaFile, "thumb_120.jpg")
            || hasArtifact(mediaFile, "thumb_large.jpg") || hasArtifact(mediaFile, "thumb.jpg")
            || hasArtifact(mediaFile, "poster_640.jpg") || hasArtifact(mediaFile, "poster.jpg"));
  }

  public static boolean hasProcessingSuccess(@Nullable MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaStatus() != null && mediaFile.getMediaStatus() == MediaStatus.SUCCEEDED;
  }

  public static boolean hasMediaStatus(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaStatus() != null;
  }

  public static boolean hasMediaType(MediaFile mediaFile) {
    return mediaFile != null && mediaFile.getMediaType() != null;
  }

  public static boolean isImage(MediaFile mediaFile) {
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.IMAGE;
  }

  public static boolean isAudioVideo(MediaFile mediaFile) {
    return isVideo(mediaFile) || isAudio(mediaFile);
  }

  public static boolean isVideo(MediaFile mediaFile) {
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.VIDEO;
  }

  public static boolean isAudio(MediaFile mediaFile) {
    return hasMediaType(mediaFile) && mediaFile.getMediaType() == MimeType.MediaType.AUDIO;
  }

  public static boolean isGif(MediaFile mediaFile) {
    // A GIF must be typed as an image and carry exactly "image/gif". The comparison is
    // case-sensitive, so "IMAGE/GIF" does not match.
    return isImage(mediaFile) && hasMimeType(mediaFile) && mediaFile.getMimeType().equals("image/gif");
  }

  public static boolean hasThumbnailArtifact(MediaFile mediaFile) {
    // hasId rejects a null file before any artifact lookup runs.
    return MediaItemUtils.hasId(mediaFile) && hasArtifacts(mediaFile) &&
        (hasArtifact(mediaFile, "thumb_320.jpg") || hasArtifact(mediaFile, "thumb_120.jpg")
            || hasArtifact(mediaFile, "thumb_large.jpg") || hasArtifact(mediaFile, "thumb.jpg")
            || hasArtifact(mediaFile, "poster_640.jpg") || hasArtifact(mediaFile, "poster.jpg")
            || hasArtifact(mediaFile, "image.png") || hasArtifact(mediaFile, "image.jpg"));
  }

  public static boolean canBeViewed(MediaFile mediaFile, boolean getOriginal) {
    // Because hasId runs first and && stops at the first false, getConvertedArtifactMimeType and
    // getPreferredViewableEndpoint are only called on a non-null file. getOriginal is passed
    // straight through to choose the endpoint.
    return MediaItemUtils.hasId(mediaFile) && MediaFileUtils.hasName(mediaFile) && mediaFile.getConvertedArtifactMimeType() != null && hasMediaType(mediaFile)
        && mediaFile.getPreferredViewableEndpoint(getOriginal) != null;
  }

  public static boolean shouldUseAsOriginal(MediaFile mediaFile) {
    // Only these two exact MIME types count as originals.
    return hasMimeType(mediaFile) && (mediaFile.getMimeType().equals("image/gif") || mediaFile.getMimeType().equals("application/pdf"));
  }

  public static String mediaFileToJson(MediaFile mediaFile) {
    // A new default Gson is built on each call, and mediaFileFromJson does the same. JSON written
    // here is read back with the same field mapping.
    return new Gson().toJson(mediaFile);
  }

  public static MediaFile mediaFileFromJson(String json) {
    return new Gson().fromJson(json, MediaFile.class);
  }
}
