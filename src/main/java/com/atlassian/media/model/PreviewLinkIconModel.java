package com.atlassian.media.model;

/**
 * Icon of a link preview. No field of it is read or written by this client.
 */
public class PreviewLinkIconModel {
}
