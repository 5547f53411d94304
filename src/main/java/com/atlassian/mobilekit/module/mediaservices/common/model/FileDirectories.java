/*
 * String constants that name media storage locations for editor, viewer, shared, picker-photo and
 * cache content, plus two short labels that tell a viewer file's original form from its converted
 * one.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model;

public interface FileDirectories {
    String EDITOR_FILES = "com.atlassian.media.editor";
    String VIEWER_FILES = "com.atlassian.media.viewer";
    String SHARED_FILES = "com.atlassian.media.shared";
    String PICKER_PHOTOS = "com.atlassian.media.picker.photos";
    String CACHE_IMAGE = "com.atlassian.media.cache.image";
    String CACHE_MEDIA_FILE = "com.atlassian.media.cache.file";
    String CACHE_MEDIA_LINK = "com.atlassian.media.cache.link";

    String VIEWER_FILE_ORIGINAL = "original";
    String VIEWER_FILE_CONVERTED = "converted";
}
