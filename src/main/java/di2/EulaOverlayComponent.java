/*
 * Dagger AndroidInjector that injects the members of EulaOverlayActivity instances.
 */
package di2;

import de.draveria.android.registration.EulaOverlayActivity;

public interface EulaOverlayComponent extends dagger.android.AndroidInjector<EulaOverlayActivity> {}
