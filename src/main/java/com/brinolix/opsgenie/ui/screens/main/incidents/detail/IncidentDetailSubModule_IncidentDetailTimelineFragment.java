/*
 * Declares a Dagger subcomponent that injects IncidentDetailTimelineFragment with the bindings of
 * IncidentDetailTimelineModule. It binds the subcomponent's factory into the class-keyed map that
 * dagger.android uses to pick the injector for a fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.class)
public abstract class IncidentDetailSubModule_IncidentDetailTimelineFragment {
    /**
     * This class is never instantiated: it only holds abstract binding declarations.
     */
    private IncidentDetailSubModule_IncidentDetailTimelineFragment() {
    }

    /**
     * Keys the subcomponent factory by IncidentDetailTimelineFragment.class. Dagger refuses a
     * duplicate entry for the same key.
     */
    @Binds @IntoMap @ClassKey(IncidentDetailTimelineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncidentDetailTimelineFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = IncidentDetailTimelineModule.class)
    public interface IncidentDetailTimelineFragmentSubcomponent extends AndroidInjector<IncidentDetailTimelineFragment> {
        /**
         * Dagger supplies the implementation, which creates a subcomponent bound to the one
         * fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IncidentDetailTimelineFragment> {}
    }
}
