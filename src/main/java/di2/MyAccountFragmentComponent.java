/*
 * Dagger AndroidInjector that injects the members of MyAccountFragment instances.
 */
package di2;

import de.draveria.android.menu.MyAccountFragment;

public interface MyAccountFragmentComponent extends dagger.android.AndroidInjector<MyAccountFragment> {}
