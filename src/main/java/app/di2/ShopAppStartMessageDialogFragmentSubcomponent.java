/*
 * Dagger-Android injector for ShopAppStartMessageDialogFragment; inject() fills that dialog
 * fragment's injected members.
 */
package app.di2;

import com.callaria.android.appstartmessage.ShopAppStartMessageDialogFragment;

import dagger.android.AndroidInjector;

public interface ShopAppStartMessageDialogFragmentSubcomponent extends AndroidInjector<ShopAppStartMessageDialogFragment> {
}
