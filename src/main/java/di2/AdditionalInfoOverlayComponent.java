/*
 * Dagger AndroidInjector that injects the members of AdditionalInfoOverlay instances.
 */
package di2;

import de.draveria.android.presentation.fragments.AdditionalInfoOverlay;

public interface AdditionalInfoOverlayComponent extends dagger.android.AndroidInjector<AdditionalInfoOverlay> {}
