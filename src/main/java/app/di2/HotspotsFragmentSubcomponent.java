/*
 * Dagger-Android injector whose inject() fills the injected members of DraveriaStudioFragment.
 */
package app.di2;

import com.callaria.android.main.interiorservice.DraveriaStudioFragment;

import dagger.android.AndroidInjector;

public interface HotspotsFragmentSubcomponent extends AndroidInjector<DraveriaStudioFragment> {
}
