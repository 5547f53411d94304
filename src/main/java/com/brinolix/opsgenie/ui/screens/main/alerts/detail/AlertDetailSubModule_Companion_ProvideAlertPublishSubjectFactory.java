/*
 * Dagger factory with no dependencies that supplies the PublishSubject<Alert> created by
 * AlertDetailSubModule.Companion. checkNotNullFromProvides throws if that method returns null.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.domain.model.Alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AlertDetailSubModule_Companion_ProvideAlertPublishSubjectFactory implements Factory<PublishSubject<Alert>> {
    @Override
    public PublishSubject<Alert> get() {
        return provideAlertPublishSubject();
    }

    /**
     * InstanceHolder creates the single stateless factory when create() first touches it. get()
     * still calls the module every time, so the module alone decides whether subjects are shared.
     */
    public static AlertDetailSubModule_Companion_ProvideAlertPublishSubjectFactory create() {
        return AlertDetailSubModule_Companion_ProvideAlertPublishSubjectFactory.InstanceHolder.INSTANCE;
    }

    public static PublishSubject<Alert> provideAlertPublishSubject() {
        return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideAlertPublishSubject());
    }

    private static final class InstanceHolder {
        private static final AlertDetailSubModule_Companion_ProvideAlertPublishSubjectFactory INSTANCE = new AlertDetailSubModule_Companion_ProvideAlertPublishSubjectFactory();
    }
}
