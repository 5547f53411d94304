/*
 * Describes an image to show from one of four sources chosen by constructor: a local Uri, a remote
 * URL string, raw bytes or a drawable resource id. An optional size and label can be attached
 * fluently. hasData tells whether any source is actually present, and equals and hashCode compare
 * every field, including the byte contents.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import android.net.Uri;

import com.atlassian.mobilekit.module.mediaservices.common.model.Size;

import java.util.Arrays;
import java.util.Objects;

public class MediaImage {
    private static final String TAG = "MediaImage";

    /**
     * 0 means no drawable; the other constructors set it to 0 explicitly.
     */
    private int drawableResource;
    private byte[] imageData;
    private String remoteUrl;
    private Uri localUri;
    private Size size;
    private String label;

    public MediaImage(Uri localUri) {
        this.drawableResource = 0;
        this.size = null;
        this.localUri = localUri;
    }

    public MediaImage(String remoteUrl) {
        this.drawableResource = 0;
        this.size = null;
        this.remoteUrl = remoteUrl;
    }

    public MediaImage(byte[] imageData) {
        this.drawableResource = 0;
        this.size = null;
        this.imageData = imageData;
    }

    public MediaImage(int drawableResource) {
        this.size = null;
        this.drawableResource = drawableResource;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    /**
     * Sets the size and returns this same instance so calls chain, as in new
     * MediaImage(url).withSize(s).withLabel("x").
     */
    public MediaImage withSize(Size size) {
        setSize(size);
        return this;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public MediaImage withLabel(String label) {
        setLabel(label);
        return this;
    }

    public boolean hasData() {
        // False only when every source is empty: bytes null or zero-length, no Uri, drawable 0,
        // and URL null or empty.
        if ((imageData == null || imageData.length <= 0) && localUri == null && drawableResource == 0 && (remoteUrl == null || remoteUrl.isEmpty())) {
            return false;
        }
        return true;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaImage that = (MediaImage) o;
        return drawableResource == that.drawableResource &&
                Objects.equals(label, that.label) &&
                Arrays.equals(imageData, that.imageData) &&
                Objects.equals(localUri, that.localUri) &&
                Objects.equals(remoteUrl, that.remoteUrl) &&
                Objects.equals(size, that.size);
    }

    @Override
    public int hashCode() {

        int result = Objects.hash(label, localUri, remoteUrl, drawableResource, size);
        // Byte contents are hashed separately with Arrays.hashCode to stay consistent with equals.
        result = 31 * result + Arrays.hashCode(imageData);
        return result;
    }
}
