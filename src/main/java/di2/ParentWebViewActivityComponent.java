/*
 * Dagger AndroidInjector that injects the members of ParentWebViewActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.ParentWebViewActivity;

public interface ParentWebViewActivityComponent extends dagger.android.AndroidInjector<ParentWebViewActivity> {}
