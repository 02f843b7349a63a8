package productinfo;

import de.draveria.android.dragonfly.ui.common.ProductInfoDialogFragment;

/**
 * Cast target of generatedComponent() in HiltProductInfoBottomSheetFragment.injectIfNeeded: the
 * fragment component injects the product info sheet through it.
 */
public interface ProductInfoDialogFragmentInjector {

  void injectProductInfoDialogFragment(ProductInfoDialogFragment fragment);
}
