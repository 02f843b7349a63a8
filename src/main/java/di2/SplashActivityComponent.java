/*
 * Dagger AndroidInjector that injects the members of SplashActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.SplashActivity;

public interface SplashActivityComponent extends dagger.android.AndroidInjector<SplashActivity> {}
