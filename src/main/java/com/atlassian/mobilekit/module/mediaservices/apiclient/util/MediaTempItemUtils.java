/*
 * Helpers for upload items: a type lookup that maps null to UNKNOWN, a stable ascending sort by
 * order value, and a shared Gson whose Uri adapter writes a Uri as its string and parses it back
 * with Uri.parse.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaTempItemUtils {

  /**
   * Built once at class load. Gson instances can be shared across threads, so every caller can use
   * this one.
   */
  public static final Gson uriParsingGson = new GsonBuilder().registerTypeAdapter(Uri.class, new MediaTempItemUtils.UriDeserializer()).create();

  @NonNull
  public static MediaData.Type getMediaTempItemType(@Nullable MediaUploadItem item) {
    if (item == null) {
      return MediaData.Type.UNKNOWN;
    }
    return item.getType();
  }

  public static void sortArray(List<? extends MediaUploadItem> list) {
    // Sorts the given list in place. Equal orders keep their relative sequence, and a null element
    // throws.
    Collections.sort(list, new Comparator<MediaUploadItem>() {
      @Override
      public int compare(MediaUploadItem o1, MediaUploadItem o2) {
        return compareOrder(o1.getOrder(), o2.getOrder());
      }
    });
  }

  private static int compareOrder(int firstOrder, int secondOrder) {
    // Same comparison as in MediaItemUtils, avoiding subtraction overflow: (1, 3) gives -1 and (3,
    // 1) gives 1.
    if (secondOrder > firstOrder) {
      return -1;
    } else {
      return secondOrder < firstOrder ? 1 : 0;
    }
  }


  // GSON De/Serializers
  public static class UriDeserializer extends TypeAdapter<Uri> {
    @Override
    public void write(JsonWriter jsonWriter, Uri uri) throws IOException {
      jsonWriter.value(uri.toString());
    }

    @Override
    public Uri read(JsonReader jsonReader) throws IOException {
      // nextString accepts a string or number token and throws IllegalStateException for others,
      // such as JSON null or an object.
      return Uri.parse(jsonReader.nextString());
    }
  }
}
