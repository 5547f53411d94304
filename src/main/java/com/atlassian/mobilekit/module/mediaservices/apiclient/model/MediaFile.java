/*
 * Represents a file item in the client's model, built from an API item response, from a
 * MediaApiFile bean, or from just an id and name. The two full constructors end with a list of
 * named artifacts, each with a URL and a processing status. The list includes an "original" entry
 * for the raw binary. The viewing methods use the media type and mime type to pick which artifact
 * or relative endpoint to load: a named rendition when one exists, otherwise the original binary.
 * Equality and ordering use the id when MediaItemUtils reports one for both files, and identity
 * otherwise.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Details;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaFile extends MediaItem implements MediaFileData, Comparable<MediaFile>, Serializable {
    private MediaStatus mediaStatus;
    private String name;
    private MimeType.MediaType mediaType;
    private String mimeType;
    private long size;
    /**
     * Set only through setLink; no constructor fills it.
     */
    private String link;

    /**
     * Lookups by name return the first match, so list order decides between duplicate names.
     */
    private final List<Artifact> artifacts = new ArrayList<>();

    public MediaFile(com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile mediaApiMediaFile) {
        super(MediaData.Type.FILE);
        this.id = mediaApiMediaFile.getId();

        Details details = mediaApiMediaFile.getDetails();

        this.size = details.getSize();
        this.name = details.getName();
        this.mimeType = details.getMimeType();

        // Maps the API's media type onto the common MimeType values one to one; a null media type
        // throws NullPointerException from the switch.
        switch(details.getMediaType()) {
            case DOC:
                this.mediaType = MimeType.MediaType.DOCUMENT;
                break;
            case AUDIO:
                this.mediaType = MimeType.MediaType.AUDIO;
                break;
            case IMAGE:
                this.mediaType = MimeType.MediaType.IMAGE;
                break;
            case VIDEO:
                this.mediaType = MimeType.MediaType.VIDEO;
                break;
            case ARCHIVE:
                this.mediaType = MimeType.MediaType.ARCHIVE;
                break;
            case UNKNOWN:
                this.mediaType = MimeType.MediaType.UNKNOWN;
                break;
        }

        // Each API artifact keeps its map key as its name, and its processing status is converted
        // through MediaStatus.
        for (Map.Entry<String, com.atlassian.mobilekit.module.mediaservices.apiclient.item.Artifact> entry : details.getArtifacts().entrySet()) {
            this.artifacts.add(new Artifact(entry.getKey(), entry.getValue().getUrl(), MediaStatus.getMediaStatusFrom(entry.getValue().getProcessingStatus())));
        }
        // Appended after the API artifacts, so for id "abc" the list ends with "original" at
        // "file/abc/binary", already SUCCEEDED.
        this.artifacts.add(new Artifact("original", "file/" + this.id + "/binary", MediaStatus.SUCCEEDED));
        this.mediaStatus = MediaStatus.getMediaStatusFrom(details.getProcessingStatus());
    }

    public MediaFile(MediaApiFile file, String overrideName) {
        super(MediaData.Type.FILE);
        this.id = file.getId();
        // A null or empty override keeps the bean's name, which MediaApiFile.setName turns into
        // the placeholder when it was blank.
        if (overrideName == null || overrideName.isEmpty()) {
            this.name = file.getName();
        } else {
            this.name = overrideName;
        }
        this.size = file.getSize();
        this.mediaType = file.getMediaType();
        this.mimeType = file.getMimeType();
        this.mediaStatus = file.getMediaStatus();
        // Copies the bean's entries into this file's own list, so later additions to either list
        // do not affect the other, while the Artifact objects themselves are shared.
        this.artifacts.addAll(file.getArtifacts());
    }

    /**
     * Leaves type, mime type, status and artifacts unset, so the viewing methods return null for
     * such a file.
     */
    public MediaFile(String id, String name) {
        super(MediaData.Type.FILE);
        this.id = id;
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public MediaFile(String id) {
        this(id, null);
    }

    public MediaFile(MediaApiFile file) {
        this(file, null);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public List<Artifact> getArtifacts() {
        return artifacts;
    }

    /**
     * Linear search by exact name; returns null when no artifact matches.
     */
    public Artifact getArtifact(String name) {
        for (Artifact artifact: this.getArtifacts()) {
            if (artifact.getName().equals(name)) {
                return artifact;
            }
        }
        return null;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaFile)) {
            return false;
        }

        MediaFile second = (MediaFile) obj;
        if (MediaItemUtils.hasId(this) && MediaItemUtils.hasId(second)) {
            return getId().equals(second.getId());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int compareTo(MediaFile obj) {
        if (MediaItemUtils.hasId(this) && MediaItemUtils.hasId(obj)) {
            return getId().equals(obj.getId())? 0 : 1;
        } else {
            // Without ids on both sides, only the same instance compares as 0, and everything else
            // gives 1.
            return this == obj ? 0 : 1;
        }
    }

    public MimeType.MediaType getMediaType() {
        if (this.mediaType == null) {
            return null;
        }
        return mediaType;
    }

    /**
     * Returns a relative path without a leading slash, or null when the type or id is missing.
     */
    public String getPreferredViewableEndpoint(boolean preferOriginal) {
        if (getMediaType() == null || getId() == null) {
            return null;
        }

        switch (getMediaType()) {
            case IMAGE:
                // GIFs use the original binary and PNGs use the PNG rendition; every other image,
                // including one with a null mime type, uses the JPEG rendition.
                if (getMimeType() != null && getMimeType().equals("image/gif")) {
                    return "file/" + getId() + "/binary";
                } else if (getMimeType() != null && getMimeType().equals("image/png")) {
                    return "file/" + getId() + "/artifact/image.png/binary";
                } else {
                    return "file/" + getId() + "/artifact/image.jpg/binary";
                }
            case VIDEO:
            case AUDIO:
            case DOCUMENT:
                Artifact artifact = getPreferredViewableArtifact(preferOriginal);
                if (artifact != null) {
                    String url = artifact.getUrl();
                    // Artifact URLs may start with a slash, which is stripped so that
                    // "/file/abc/artifact/audio.mp3/binary" becomes
                    // "file/abc/artifact/audio.mp3/binary".
                    if (!url.startsWith("/")) {
                        return url;
                    } else {
                        return url.substring(1);
                    }
                }
                // When no matching artifact exists, control leaves the switch and falls back to
                // the original binary below.
                break;
            case ARCHIVE:
            case UNKNOWN:
            default: // and other types
                return "file/" + getId() + "/binary";
        }
        return "file/" + getId() + "/binary";
    }

    public Artifact getPreferredViewableArtifact(boolean preferOriginal) {
        if (!MediaItemUtils.hasId(this) || getMediaType() == null) {
            return null;
        }
        // The original wins only when the caller asks for it and
        // MediaFileUtils.shouldUseAsOriginal agrees; otherwise the best rendition for the type is
        // chosen.
        if (preferOriginal && MediaFileUtils.shouldUseAsOriginal(this)) {
            return getArtifact("original");
        }
        switch (getMediaType()) {
            case IMAGE:
                // The PNG rendition is preferred over JPEG; null when neither exists.
                Artifact bestImage = getArtifact("image.png");
                if (bestImage != null) {
                    return bestImage;
                } else {
                    return getArtifact("image.jpg");
                }
            case VIDEO:
                // The 1280 rendition is preferred over 640; null when neither exists.
                Artifact bestVid = getArtifact("video_1280.mp4");
                if (bestVid != null) {
                    return bestVid;
                } else {
                    return getArtifact("video_640.mp4");
                }
            case AUDIO:
                return getArtifact("audio.mp3");
            case ARCHIVE:
            case UNKNOWN:
            // Archives and unknown types have no rendition to view.
            default: // and other types
                return null;
            case DOCUMENT:
                return getArtifact("document.pdf");
        }
    }

    public String getConvertedArtifactMimeType() {
        if (getMediaType() == null) {
            return null;
        }

        // Gives the mime type of the converted rendition for each type; ARCHIVE has no case and
        // falls to the default "unknown/unknown".
        switch(getMediaType()) {
            case IMAGE:
                return "image/jpeg";
            case VIDEO:
                return "video/mp4";
            case AUDIO:
                return "audio/mp3";
            case DOCUMENT:
                return "application/pdf";
            case UNKNOWN:
            default:
                return "unknown/unknown";
        }
    }

    @Override
    public String toString() {
        return "MediaFile{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", mediaType=" + mediaType +
                ", mimeType='" + mimeType + '\'' +
                ", mediaStatus=" + mediaStatus +
                ", artifacts=" + artifacts +
                '}';
    }

    /**
     * A named rendition of a file with its URL and processing status; the package-private fields
     * are set only by the constructor.
     */
    public static class Artifact implements Serializable {
        String name;
        String url;
        MediaStatus mediaStatus;

        public Artifact(String name, String url, MediaStatus mediaStatus) {
            this.name = name;
            this.url = url;
            this.mediaStatus = mediaStatus;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public MediaStatus getMediaStatus() {
            return mediaStatus;
        }

        @Override
        public String toString() {
            return "Artifact{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", mediaStatus=" + mediaStatus +
                    '}';
        }
    }
}
