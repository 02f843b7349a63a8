/*
 * Dagger AndroidInjector that injects the members of RecentlyViewedFragment instances.
 */
package di2;

import de.draveria.android.recentlyviewed.RecentlyViewedFragment;

public interface RecentlyViewedComponent extends dagger.android.AndroidInjector<RecentlyViewedFragment> {}
