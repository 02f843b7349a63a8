package app.di2;

import com.callaria.android.looks.details.VeldeNorFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for VeldeNorFragment; inject() populates its injected fields.
 */
public interface VeldeNorFragmentSubcomponent extends AndroidInjector<VeldeNorFragment> {
}
