package com.atlassian.media.model;

/**
 * Body of a create-collection request. No field of it is read or written by this client.
 */
public class CreateCollectionRequestModel {
}
