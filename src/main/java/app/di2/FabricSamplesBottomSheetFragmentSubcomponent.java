/*
 * Dagger-Android injector for FabricSamplesBottomSheetFragment; inject() fills that bottom sheet's
 * injected members.
 */
package app.di2;

import com.callaria.android.product.pdp.fabricsample.FabricSamplesBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface FabricSamplesBottomSheetFragmentSubcomponent extends AndroidInjector<FabricSamplesBottomSheetFragment> {
}
