/*
 * Supplies IncidentTimelineEntryMapper, which takes no dependencies. One shared factory serves all
 * callers, while get() builds a new mapper on every call.
 */
package com.brinolix.opsgenie.domain.model.mappers;

import dagger.internal.Factory;

public final class IncidentTimelineEntryMapper_Factory implements Factory<IncidentTimelineEntryMapper> {
  @Override
  public IncidentTimelineEntryMapper get() {
    return newInstance();
  }

  public static IncidentTimelineEntryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncidentTimelineEntryMapper newInstance() {
    return new IncidentTimelineEntryMapper();
  }

  /**
   * Lazy holder: the shared factory is built on the first create(), and JVM class initialisation
   * makes that creation happen exactly once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final IncidentTimelineEntryMapper_Factory INSTANCE = new IncidentTimelineEntryMapper_Factory();
  }
}
