/*
 * Dagger AndroidInjector that injects the members of DeeplinkActivity instances.
 */
package di2;

import app.deeplink2.DeeplinkActivity;

public interface DeeplinkActivityComponent extends dagger.android.AndroidInjector<DeeplinkActivity> {}
