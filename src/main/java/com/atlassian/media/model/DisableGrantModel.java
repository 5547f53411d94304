package com.atlassian.media.model;

/**
 * Body of a grant update that disables the grant. No field of it is read or written by this client.
 */
public class DisableGrantModel {
}
