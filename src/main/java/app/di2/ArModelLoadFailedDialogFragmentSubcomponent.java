/*
 * Dagger-Android injector for ArModelLoadFailedDialogFragment; inject() fills that dialog
 * fragment's injected members.
 */
package app.di2;

import com.callaria.android.ar.modelload.ArModelLoadFailedDialogFragment;

import dagger.android.AndroidInjector;

public interface ArModelLoadFailedDialogFragmentSubcomponent extends AndroidInjector<ArModelLoadFailedDialogFragment> {
}
