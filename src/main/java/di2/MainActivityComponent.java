/*
 * Dagger AndroidInjector that injects the members of MainActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.MainActivity;

public interface MainActivityComponent extends dagger.android.AndroidInjector<MainActivity> {}
