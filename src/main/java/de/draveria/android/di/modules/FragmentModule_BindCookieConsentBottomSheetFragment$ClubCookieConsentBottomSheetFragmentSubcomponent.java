/*
 * Dagger-android injector for ClubCookieConsentBottomSheetFragment; its nested Factory creates one
 * injector for each fragment instance it is given.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cookies.ClubCookieConsentBottomSheetFragment;

public interface FragmentModule_BindCookieConsentBottomSheetFragment$ClubCookieConsentBottomSheetFragmentSubcomponent extends AndroidInjector<ClubCookieConsentBottomSheetFragment> {
  interface Factory extends AndroidInjector.Factory<ClubCookieConsentBottomSheetFragment> {}
}
