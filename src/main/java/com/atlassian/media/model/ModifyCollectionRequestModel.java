package com.atlassian.media.model;

/**
 * Body of a collection update request. No field of it is read or written by this client.
 */
public class ModifyCollectionRequestModel {
}
