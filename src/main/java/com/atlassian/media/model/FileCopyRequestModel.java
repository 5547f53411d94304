package com.atlassian.media.model;

/**
 * Body of a file copy request. No field of it is read or written by this client.
 */
public class FileCopyRequestModel {
}
