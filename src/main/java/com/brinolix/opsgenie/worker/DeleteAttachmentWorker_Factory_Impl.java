/*
 * Adapts DeleteAttachmentWorker_Factory to the DeleteAttachmentWorker.Factory interface. create
 * passes the context and parameters straight to the delegate's get, which supplies the
 * AttachmentHelper.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteAttachmentWorker_Factory_Impl implements DeleteAttachmentWorker.Factory {
  private final DeleteAttachmentWorker_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter only through the static
   * methods below.
   */
  DeleteAttachmentWorker_Factory_Impl(DeleteAttachmentWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteAttachmentWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Each call builds one new adapter and wraps it in InstanceFactory, so every get on the returned
   * provider yields that same adapter; the next method differs only in its declared provider type.
   */
  public static Provider<DeleteAttachmentWorker.Factory> create(
      DeleteAttachmentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteAttachmentWorker_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeleteAttachmentWorker.Factory> createFactoryProvider(
      DeleteAttachmentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteAttachmentWorker_Factory_Impl(delegateFactory));
  }
}
