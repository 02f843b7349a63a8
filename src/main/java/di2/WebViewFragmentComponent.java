/*
 * Dagger AndroidInjector that injects the members of WebViewFragment instances.
 */
package di2;

import app.rating2.WebViewFragment;

public interface WebViewFragmentComponent extends dagger.android.AndroidInjector<WebViewFragment> {}
