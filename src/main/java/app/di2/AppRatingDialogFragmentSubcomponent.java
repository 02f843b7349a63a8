/*
 * Dagger-Android injector for AppRatingDialogFragment; inject() fills that dialog fragment's
 * injected members.
 */
package app.di2;

import com.callaria.android.main.apprating.AppRatingDialogFragment;

import dagger.android.AndroidInjector;

public interface AppRatingDialogFragmentSubcomponent extends AndroidInjector<AppRatingDialogFragment> {
}
