package com.atlassian.media.model;

/**
 * Badge of a link preview. No field of it is read or written by this client.
 */
public class PreviewLinkBadgeModel {
}
