/*
 * Registers TimerActivity for Dagger Android injection. The module declares a subcomponent for
 * that activity and binds its builder into the injector-factory map under the TimerActivity key,
 * where injection of a TimerActivity looks it up.
 */
package de.draveria.android.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.draveria.android.presentation.activities.TimerActivity;

@Module(subcomponents = ActivityModule_ContributeTimerActivity.TimerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTimerActivity {
	private ActivityModule_ContributeTimerActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(TimerActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TimerActivitySubcomponent.Builder builder);

	@Subcomponent
	public interface TimerActivitySubcomponent extends AndroidInjector<TimerActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<TimerActivity> {
		}

	}
}
