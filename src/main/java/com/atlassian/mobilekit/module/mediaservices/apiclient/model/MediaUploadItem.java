/*
 * Describes one file queued for upload: its location, display name, byte size, MIME type and a
 * string key, plus upload state (an upload id, a list of chunks and a finalize flag) that callers
 * fill in later. The location is held both as a Uri and as its string form, so toJson and
 * mediaUploadItemFromJson can round-trip the item and getUri can rebuild the Uri on demand.
 * Equality, hashing and comparison use the key when both items have one, so collections treat
 * items sharing a key as the same item. Whether an item can be finalized is derived from its
 * state: chunks must be set first, and the upload endpoint also needs an upload id.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.UriUtils;
import com.atlassian.mobilekit.module.mediaservices.picker.ContentUriExaminerKt;
import com.atlassian.mobilekit.module.mediaservices.picker.ExamineResult;
import com.atlassian.mobilekit.module.mediaservices.util.DimensionExtractor;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class MediaUploadItem extends MediaData implements Serializable, Comparable<MediaUploadItem> {
    // The uri field is transient; getUri() rebuilds it from _uri after deserialization.

    public static final java.lang.reflect.Type TYPE_TOKEN = new TypeToken<MediaUploadItem>() {}.getType();

    /**
     * String copy of the Uri that survives serialization; it is final and set once, in the
     * constructors.
     */
    private final String _uri;
    private transient Uri uri;
    private String name;
    private final long size;
    private final String mimeType;
    /**
     * Stays null until setUploadId is called, and canBeFinalizedOnUploadEndpoint returns false
     * while it is null.
     */
    private UUID uploadId = null;
    /**
     * Decides equals and hashCode whenever both items have a non-empty key.
     */
    private final String key;
    /**
     * Null or empty means the item cannot be finalized on either endpoint.
     */
    private List<Chunk> chunks = null;
    private boolean finalize;

    public MediaUploadItem(final Uri uri, final String name, final long size, final String mimeType) {
        super(Type.FILE, -1);
        this.uri = uri;
        // Calling toString on the argument means a null uri throws NullPointerException here, so
        // every built item has a non-null _uri.
        this._uri = uri.toString();
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        // The key comes from UUIDUtils rather than from the Uri, so the same Uri added twice does
        // not by itself make two equal items.
        this.key = UUIDUtils.getRandomUuid();
        this.finalize = false;
    }

    public MediaUploadItem(final Uri uri, final String name, final long size, final String mimeType, final String key) {
        super(Type.FILE, -1);
        this.uri = uri;
        this._uri = uri.toString();
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        // The key is stored as given; hasKey calls isEmpty on it, so a null key throws there.
        this.key = key;
        this.finalize = false;
    }

    public MediaUploadItem(final File file) {
        // The MIME type is looked up from the file name alone, and File.length gives 0 for a
        // missing file, which makes getFileSizeAsString return null.
        this(Uri.fromFile(file), file.getName(), file.length(), MimeType.getMimeType(file.getName()));
    }

    public MediaUploadItem(final Context context, final Uri uri) {
        // The examination result is passed to a private constructor because this(...) must be the
        // first statement, leaving no place to keep the result in a local variable.
        this(uri, ContentUriExaminerKt.examine(context, uri));
    }

    private MediaUploadItem(final Uri uri, final ExamineResult examineResult) {
        this(uri, examineResult.getName(), examineResult.getSize(), examineResult.getMimeType());
    }

    public List<Chunk> getChunks() {
        return this.chunks;
    }

    public void setChunks(List<Chunk> list) {
        this.chunks = list;
    }

    public InputStream getInputStream(Context context) throws FileNotFoundException {
        // Goes through getUri so the stream can be opened on a deserialized item whose transient
        // Uri is still null.
        return context.getContentResolver().openInputStream(getUri());
    }

    public Uri getUri() {
        // The _uri check keeps this from calling Uri.parse with null.
        if (this.uri == null && this._uri != null) {
            this.uri = Uri.parse(_uri);
        }
        return this.uri;
    }

    public UUID getUploadId() {
        return uploadId;
    }

    public void setUploadId(UUID uploadId) {
        this.uploadId = uploadId;
    }

    public long getSize() {
        return this.size;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public boolean canBePreviewed() {
        return MimeType.INSTANCE.getMediaType(this.mimeType) == MimeType.MediaType.IMAGE;
    }

    public boolean hasKey() {
        // Throws NullPointerException if the key is null.
        return !getKey().isEmpty();
    }

    public boolean hasMimeType() {
        return !TextUtils.isEmpty(getMimeType());
    }

    public boolean canBeUploaded() {
        // Only Uris that UriUtils does not treat as remote can be uploaded.
        return getUri() != null && !UriUtils.isRemoteUri(getUri());
    }

    public boolean canBeFinalizedOnUploadEndpoint() {
        // Requires everything the chunk endpoint needs, plus an upload id.
        return canBeFinalizedOnChunkEndpoint() && getUploadId() != null;
    }

    public boolean canBeFinalizedOnChunkEndpoint() {
        return getChunks() != null && !getChunks().isEmpty();
    }

    public String getKey() {
        return key;
    }

    public boolean shouldFinalize() {
        return finalize;
    }

    public void setShouldFinalize(boolean finalize) {
        this.finalize = finalize;
    }

    public DimensionExtractor.Dimension calculateDimensions(Context context) {
        DimensionExtractor.Dimension dimension = DimensionExtractor.imageDimensionsFromMediaUploadItem(context, this);
        // Tries the image reader first and the video reader second; the result is null when
        // neither returns dimensions.
        if (dimension == null) {
            // maybe it's a video
            dimension = DimensionExtractor.videoDimensionsFromMediaUploadItem(context, this);
        }
        return dimension;
    }

    public boolean isImage() {
        // The null check keeps an item without a MIME type from being classed as an image.
        return getMimeType() != null && MimeType.INSTANCE.getMediaType(getMimeType()) == MimeType.MediaType.IMAGE;
    }

    public boolean isGif() {
        // Exact, case-sensitive match, so only the string "image/gif" counts.
        return isImage() && getMimeType().equals("image/gif");
    }

    public String getFileSizeAsString(Context context) {
        // A zero size returns null rather than a formatted "0" size.
        if (context == null || getSize() == 0) {
            return null;
        }

        return MediaFileUtils.getFileSizeAsString(context, getSize());
    }

    public MediaImage buildIconForMimeType() {
        return new MediaImage(MediaItemUtils.getDrawableResourceForMediaType(MimeType.INSTANCE.getMediaType(getMimeType())));
    }

    public String getFileExtension() {
        // For "image/png" the last slash is at index 5, so the result is "png"; a null type, or
        // one with no slash such as "png", gives "unknown".
        int index = mimeType == null ? -1 : mimeType.lastIndexOf('/');
        return index == -1 ? "unknown" : mimeType.substring(index + 1);
    }

    public String toJson() {
        // Uses the shared uriParsingGson; the transient uri field is left for getUri to rebuild
        // from _uri.
        return MediaTempItemUtils.uriParsingGson.toJson(this);
    }

    public static MediaUploadItem mediaUploadItemFromJson(String str) {
        // Returns null for null or empty input instead of handing it to the parser.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return MediaTempItemUtils.uriParsingGson.fromJson(str, TYPE_TOKEN);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaUploadItem mediaUploadItem = (MediaUploadItem) obj;
        // Falls back to MediaData.equals when either side lacks a key.
        if (hasKey() && mediaUploadItem.hasKey()) {
            return getKey().equals(mediaUploadItem.getKey());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals for keyed items: equal keys give equal hashes.
        return hasKey() ? getKey().hashCode() : super.hashCode();
    }

    @Override
    public int compareTo(MediaUploadItem mediaUploadItem) {
        // Returns 0 for equal items and 1 for every other item, never a negative value, so it
        // marks equality rather than ranking items.
        return equals(mediaUploadItem) ? 0 : 1;
    }

    @Override
    public String toString() {
        // Prints the uri field directly, so a deserialized item shows null until getUri has been
        // called; key and the finalize flag are not printed.
        return "MediaUploadItem{" +
                "uri=" + uri +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", uploadId=" + uploadId +
                ", chunks=" + chunks +
                '}';
    }
}
