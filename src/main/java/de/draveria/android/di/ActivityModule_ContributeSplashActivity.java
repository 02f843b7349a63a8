/*
 * Registers SplashActivity for Dagger Android injection. The module declares a subcomponent that
 * injects that activity, and binds the subcomponent's builder into the map of injector factories
 * under the SplashActivity key, so injecting a SplashActivity finds its factory there.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.SplashActivity;

@Module(subcomponents = ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashActivity {
	/**
	 * The private constructor stops the module from being instantiated; it holds only abstract
	 * binding declarations.
	 */
	private ActivityModule_ContributeSplashActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(SplashActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

	@Subcomponent
	public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
		}

	}
}
