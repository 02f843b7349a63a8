package app.di2;

import com.callaria.android.looks.filter.WelnoTecSelectionFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for WelnoTecSelectionFragment; inject() populates its injected fields.
 */
public interface WelnoTecSelectionFragmentSubcomponent extends AndroidInjector<WelnoTecSelectionFragment> {
}
