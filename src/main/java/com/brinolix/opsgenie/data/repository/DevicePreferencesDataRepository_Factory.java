/*
 * Wires DevicePreferencesDataRepository to five collaborators: a Context, a PreferenceManager, the
 * local device-preferences data source, and two mappers that convert notification preferences
 * between the domain model and the local model. The constructor stores one provider per
 * dependency. get() resolves them in the repository's constructor order and passes the results to
 * newInstance, which invokes that constructor, so every get() builds a fresh repository. create()
 * is the static way to obtain this factory from the same five providers.
 */
package com.brinolix.opsgenie.data.repository;

import android.content.Context;

import com.brinolix.opsgenie.base.util.Mapper;
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource;
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;
import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePreferencesDataRepository_Factory implements Factory<DevicePreferencesDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<DevicePreferencesLocalDataSource> devicePrefsLocalDataSourceProvider;

  /**
   * Holds the provider for the mapper from domain DeviceNotificationPreferences to the local
   * model. Its type arguments are the reverse of the next field's, and that difference is the only
   * thing telling the two mapper providers apart.
   */
  private final Provider<Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal>> preferencesToPreferencesLocalMapperProvider;

  /**
   * Holds the provider for the opposite direction, local model to domain preferences. Both fields
   * share the raw type Mapper, so swapping them would hand the repository mappers that convert the
   * wrong way.
   */
  private final Provider<Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences>> preferencesLocalToPreferencesMapperProvider;

  public DevicePreferencesDataRepository_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<DevicePreferencesLocalDataSource> devicePrefsLocalDataSourceProvider,
      Provider<Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal>> preferencesToPreferencesLocalMapperProvider,
      Provider<Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences>> preferencesLocalToPreferencesMapperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.devicePrefsLocalDataSourceProvider = devicePrefsLocalDataSourceProvider;
    this.preferencesToPreferencesLocalMapperProvider = preferencesToPreferencesLocalMapperProvider;
    this.preferencesLocalToPreferencesMapperProvider = preferencesLocalToPreferencesMapperProvider;
  }

  @Override
  public DevicePreferencesDataRepository get() {
    // Five provider lookups run on every call, in field order. If any of them throws, the later
    // providers are not queried and no repository is created.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), devicePrefsLocalDataSourceProvider.get(), preferencesToPreferencesLocalMapperProvider.get(), preferencesLocalToPreferencesMapperProvider.get());
  }

  public static DevicePreferencesDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<DevicePreferencesLocalDataSource> devicePrefsLocalDataSourceProvider,
      Provider<Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal>> preferencesToPreferencesLocalMapperProvider,
      Provider<Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences>> preferencesLocalToPreferencesMapperProvider) {
    return new DevicePreferencesDataRepository_Factory(contextProvider, preferencesManagerProvider, devicePrefsLocalDataSourceProvider, preferencesToPreferencesLocalMapperProvider, preferencesLocalToPreferencesMapperProvider);
  }

  /**
   * Parameter order follows the repository constructor: the mapper into the local model comes
   * before the mapper out of it, matching the field order above.
   */
  public static DevicePreferencesDataRepository newInstance(Context context,
      PreferenceManager preferencesManager,
      DevicePreferencesLocalDataSource devicePrefsLocalDataSource,
      Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal> preferencesToPreferencesLocalMapper,
      Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences> preferencesLocalToPreferencesMapper) {
    return new DevicePreferencesDataRepository(context, preferencesManager, devicePrefsLocalDataSource, preferencesToPreferencesLocalMapper, preferencesLocalToPreferencesMapper);
  }
}
