/*
 * Dagger AndroidInjector that injects the members of DiscoveryOverlayDialogFragment instances.
 */
package di2;

import de.draveria.android.discovery.DiscoveryOverlayDialogFragment;

public interface DiscoveryOverlayDialogComponent extends dagger.android.AndroidInjector<DiscoveryOverlayDialogFragment> {}
