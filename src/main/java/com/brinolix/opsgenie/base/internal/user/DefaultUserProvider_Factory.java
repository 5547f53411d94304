/*
 * Dagger factory that builds a DefaultUserProvider from a UserDao and two mappers, one for each
 * direction between User and UserEntity. The providers are stored unresolved and read only in
 * get(), so each get() asks them for dependencies and constructs a new DefaultUserProvider.
 * Whether those dependencies are shared depends on their own bindings; for example, the UserDao is
 * a singleton in OpsgenieDatabaseModule.
 */
package com.brinolix.opsgenie.base.internal.user;

import com.brinolix.opsgenie.base.util.Mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserProvider_Factory implements Factory<DefaultUserProvider> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<Mapper<User, UserEntity>> userToUserEntityMapperProvider;

  private final Provider<Mapper<UserEntity, User>> userEntityToUserMapperProvider;

  public DefaultUserProvider_Factory(Provider<UserDao> userDaoProvider,
      Provider<Mapper<User, UserEntity>> userToUserEntityMapperProvider,
      Provider<Mapper<UserEntity, User>> userEntityToUserMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.userToUserEntityMapperProvider = userToUserEntityMapperProvider;
    this.userEntityToUserMapperProvider = userEntityToUserMapperProvider;
  }

  @Override
  public DefaultUserProvider get() {
    // Arguments follow the DefaultUserProvider constructor: DAO, then User-to-entity mapper, then
    // entity-to-User mapper. The two mapper types differ only in direction, so their order
    // matters.
    return newInstance(userDaoProvider.get(), userToUserEntityMapperProvider.get(), userEntityToUserMapperProvider.get());
  }

  public static DefaultUserProvider_Factory create(Provider<UserDao> userDaoProvider,
      Provider<Mapper<User, UserEntity>> userToUserEntityMapperProvider,
      Provider<Mapper<UserEntity, User>> userEntityToUserMapperProvider) {
    // A new factory is made on each call because it must hold the given providers, unlike the
    // factories without dependencies.
    return new DefaultUserProvider_Factory(userDaoProvider, userToUserEntityMapperProvider, userEntityToUserMapperProvider);
  }

  public static DefaultUserProvider newInstance(UserDao userDao,
      Mapper<User, UserEntity> userToUserEntityMapper,
      Mapper<UserEntity, User> userEntityToUserMapper) {
    return new DefaultUserProvider(userDao, userToUserEntityMapper, userEntityToUserMapper);
  }
}
