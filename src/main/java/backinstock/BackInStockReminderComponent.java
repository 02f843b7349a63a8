package backinstock;

import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoDialogFragment;

/**
 * Cast target of generatedComponent() in BackInRenreZoFragmentBase.injectIfNeeded; the cast fails
 * without it.
 */
public interface BackInStockReminderComponent {

  void injectBackInRenreZoDialogFragment(BackInRenreZoDialogFragment fragment);
}
