/*
 * Dagger-Android injector whose inject() fills the injected members of
 * ProductDataSheetBottomSheetFragment.
 */
package app.di2;

import com.callaria.android.product.pdp.energyefficiency.ProductDataSheetBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface ProductDataSheetBottomSheetSubcomponent extends AndroidInjector<ProductDataSheetBottomSheetFragment> {
}
