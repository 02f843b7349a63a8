/*
 * Dagger AndroidInjector that injects the members of LiveShoppingActivity instances.
 */
package di2;

import de.draveria.android.bambuser.LiveShoppingActivity;

public interface LiveShoppingComponent extends dagger.android.AndroidInjector<LiveShoppingActivity> {}
