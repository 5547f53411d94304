/*
 * Supplies FileChunker objects through Dagger's Factory interface: create() returns one shared
 * factory, and each get() builds a new FileChunker.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import dagger.internal.Factory;

public final class FileChunker_Factory implements Factory<FileChunker> {
  @Override
  public FileChunker get() {
    return newInstance();
  }

  public static FileChunker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileChunker newInstance() {
    return new FileChunker();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first call to create(), when Java initialises the holder class.
     */
    private static final FileChunker_Factory INSTANCE = new FileChunker_Factory();
  }
}
