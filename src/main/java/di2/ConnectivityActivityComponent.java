/*
 * Dagger AndroidInjector that injects the members of ConnectivityActivity instances.
 */
package di2;

import app.base.ui.ConnectivityActivity;

public interface ConnectivityActivityComponent extends dagger.android.AndroidInjector<ConnectivityActivity> {}
