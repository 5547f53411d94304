/*
 * Creates EntityRelationDataRepository instances from a Retrofit provider. get() resolves Retrofit
 * on demand and passes it to newInstance, which calls the constructor, so each request gets a new
 * repository and nothing is retained.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EntityRelationDataRepository_Factory implements Factory<EntityRelationDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public EntityRelationDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntityRelationDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static EntityRelationDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new EntityRelationDataRepository_Factory(retrofitProvider);
  }

  public static EntityRelationDataRepository newInstance(Retrofit retrofit) {
    return new EntityRelationDataRepository(retrofit);
  }
}
