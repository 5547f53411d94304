/*
 * Derives the file name and extension a media file takes after conversion. A chain of MimeType
 * checks picks one of five fixed extensions, and it falls back to ".pdf" when none matches.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;

public class ConverterUtils {

  public interface ConversionResultingExtension {
    String IMAGE_WEBP = ".webp";
    String IMAGE_GIF = ".gif";
    String AUDIO = ".mp3";
    String VIDEO = ".mp4";
    String DOCUMENT = ".pdf";
  }

  public static String getConversionResultingFilename(MediaFile mediaFile) {
    // mediaFile must not be null. A null name also throws at the contains call in the overload
    // below.
    return getConversionResultingFilename(mediaFile.getName(), mediaFile.getMimeType());
  }

  @NonNull
  public static String getConversionResultingFilename(String filename, String mimeType) {
    // A name with no dot is returned as is, whatever the MIME type, so "README" stays "README".
    if (!filename.contains(".")) {
      return filename;
    }
    // Example: "report.docx" with a MIME type that none of the image, gif, audio or video checks
    // accept becomes removeExtension("report.docx") followed by ".pdf".
    String extension = getConversionResultingExtension(mimeType);
    return FileUtils.removeExtension(filename) + extension;
  }

  @NonNull
  public static String getConversionResultingExtension(String mimeType) {
    // The checks run in this order and the first match wins. A type accepted by both the image and
    // gif checks therefore gets ".webp", and any unmatched type ends in the else branch.
    if (MimeType.INSTANCE.isConvertedToImage(mimeType)){
      return ConversionResultingExtension.IMAGE_WEBP;
    } else if (MimeType.INSTANCE.isConvertedToGif(mimeType)) {
      return ConversionResultingExtension.IMAGE_GIF;
    } else if (MimeType.INSTANCE.isConvertedToAudio(mimeType)) {
      return ConversionResultingExtension.AUDIO;
    } else if (MimeType.INSTANCE.isConvertedToVideo(mimeType)) {
      return ConversionResultingExtension.VIDEO;
    } else {
      return ConversionResultingExtension.DOCUMENT;
    }
  }
}
