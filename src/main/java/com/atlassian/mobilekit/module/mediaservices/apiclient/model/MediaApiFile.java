/*
 * Holds one file's metadata as a mutable bean filled through setters, which normalise input on the
 * way in: blank names become a placeholder, a null size becomes zero and type words become
 * MediaType values. Setting the id also records an "original" artifact pointing at the file's
 * binary. The filled bean can then be passed to MediaFile's copying constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaApiFile implements MediaFileData, Serializable {

    private static final String FILENAME_PLACEHOLDER = "untitled";

    private String id;
    private String name;
    private long size;
    private MimeType.MediaType mediaType;

    private String mimeType;
    private MediaStatus mediaStatus;
    /**
     * Artifacts accumulate: setId may append an "original" entry and setArtifacts adds to the list
     * rather than replacing it.
     */
    protected List<MediaFile.Artifact> artifacts = new ArrayList<>();

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
        // The original artifact is derived from the id, so it is built here; nothing is added if
        // an "original" entry is already present.
        createOriginalArtifact();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = (name == null || name.isEmpty()) ? FILENAME_PLACEHOLDER : name;
    }

    public long getSize() {
        return size;
    }

    /**
     * Null maps to 0; other values are truncated toward zero by longValue, so 12.9 becomes 12.
     */
    public void setSize(Double s) {
        if (s == null) {
            this.size = 0;
            return;
        }
        this.size = s.longValue();
    }

    public void setSize(long s) {
        this.size = s;
    }

    public MimeType.MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(String type) {
        // A null type leaves the previous value untouched, unlike an unrecognised word.
        if (type == null) { return; }
        switch(type) {
            case "image":
                this.mediaType = MimeType.MediaType.IMAGE;
                break;
            case "video":
                this.mediaType = MimeType.MediaType.VIDEO;
                break;
            case "audio":
                this.mediaType = MimeType.MediaType.AUDIO;
                break;
            case "doc":
                this.mediaType = MimeType.MediaType.DOCUMENT;
                break;
            case "archive":
                this.mediaType = MimeType.MediaType.ARCHIVE;
                break;
            // Any other word, such as "pdf", maps to UNKNOWN; matching is case-sensitive, so
            // "Image" also lands here.
            default:
                this.mediaType = MimeType.MediaType.UNKNOWN;
                break;
        }
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(MediaStatus status) {
        this.mediaStatus = status;
    }

    public List<MediaFile.Artifact> getArtifacts() {
        return artifacts;
    }

    public void setArtifacts(List<MediaFile.Artifact> artifacts) {
        this.artifacts.addAll(artifacts);
    }

    private void createOriginalArtifact() {
        for (MediaFile.Artifact artifact : this.artifacts) {
            if (artifact.getName().equals("original")) {
                return;
            }
        }
        // For id "abc" the URL is "file/abc/binary".
        String url = "file/" + this.id + "/binary";
        MediaFile.Artifact originalArtifact = new MediaFile.Artifact("original", url, MediaStatus.SUCCEEDED);
        artifacts.add(originalArtifact);
    }
}
