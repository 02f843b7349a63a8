package dialogs;

import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersDialogFragment;

/**
 * Cast target of generatedComponent() in PlpFiltersDialogBase.injectIfNeeded; the cast fails
 * without it.
 */
public interface FiltersDialogComponent {

  void inject(PlpFiltersDialogFragment fragment);
}
