/*
 * Dagger-Android injector for ArCameraPermissionDialogFragment; inject() fills that dialog
 * fragment's injected members.
 */
package app.di2;

import com.callaria.android.ar.camerapermission.ArCameraPermissionDialogFragment;

import dagger.android.AndroidInjector;

public interface ArCameraPermissionDialogFragmentSubcomponent extends AndroidInjector<ArCameraPermissionDialogFragment> {
}
