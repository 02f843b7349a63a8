/*
 * Dagger AndroidInjector that injects the members of TimeMachineActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.TimeMachineActivity;

public interface TimeMachineActivityComponent extends dagger.android.AndroidInjector<TimeMachineActivity> {}
