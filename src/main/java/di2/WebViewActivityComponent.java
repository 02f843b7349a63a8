/*
 * Dagger AndroidInjector that injects the members of WebViewActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.WebViewActivity;

public interface WebViewActivityComponent extends dagger.android.AndroidInjector<WebViewActivity> {}
