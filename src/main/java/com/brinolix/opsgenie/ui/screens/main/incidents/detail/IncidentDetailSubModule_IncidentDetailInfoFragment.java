/*
 * Declares a Dagger subcomponent that injects IncidentDetailInfoFragment using the bindings of
 * IncidentDetailInfoModule. Its factory is placed in the class-keyed map that dagger.android
 * searches to find the injector for a given fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
        IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.class)
public abstract class IncidentDetailSubModule_IncidentDetailInfoFragment {
    /**
     * The private constructor means this class only carries abstract bindings and is never
     * instantiated.
     */
    private IncidentDetailSubModule_IncidentDetailInfoFragment() {
    }

    /**
     * Maps the IncidentDetailInfoFragment class to the subcomponent factory. Dagger rejects a
     * second binding under the same class key.
     */
    @Binds @IntoMap @ClassKey(IncidentDetailInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncidentDetailInfoFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = IncidentDetailInfoModule.class)
    public interface IncidentDetailInfoFragmentSubcomponent extends AndroidInjector<IncidentDetailInfoFragment> {
        /**
         * Dagger implements this factory, and its create call builds one subcomponent for one
         * fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IncidentDetailInfoFragment> {}
    }
}
