package com.atlassian.media.model;

/**
 * A user shown on a link preview. No field of it is read or written by this client.
 */
public class PreviewLinkUserModel {
}
