/*
 * Dagger AndroidInjector that injects the members of ConfigureHostDialogFragment instances.
 */
package di2;

import app.rating2.ConfigureHostDialogFragment;

public interface ConfigureHostDialogFragmentComponent extends dagger.android.AndroidInjector<ConfigureHostDialogFragment> {}
