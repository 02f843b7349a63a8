package app.di2;

import de.draveria.shared.view.cookies.FenlaVelActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for FenlaVelActivity; inject() populates its injected fields.
 */
public interface FenlaVelActivitySubcomponent extends AndroidInjector<FenlaVelActivity> {
}
