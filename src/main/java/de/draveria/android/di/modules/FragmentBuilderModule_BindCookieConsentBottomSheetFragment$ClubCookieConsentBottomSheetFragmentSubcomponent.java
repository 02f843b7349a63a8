/*
 * Declares the Dagger-Android injector for ClubCookieConsentBottomSheetFragment. Its nested
 * Factory creates an injector bound to one fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cookies.ClubCookieConsentBottomSheetFragment;

public interface FragmentBuilderModule_BindCookieConsentBottomSheetFragment$ClubCookieConsentBottomSheetFragmentSubcomponent extends AndroidInjector<ClubCookieConsentBottomSheetFragment> {
  interface Factory extends AndroidInjector.Factory<ClubCookieConsentBottomSheetFragment> {}
}
