/*
 * Dagger AndroidInjector that injects the members of OverlayActivity instances.
 */
package di2;

import de.draveria.android.overlay.OverlayActivity;

public interface OverlayActivityComponent extends dagger.android.AndroidInjector<OverlayActivity> {}
