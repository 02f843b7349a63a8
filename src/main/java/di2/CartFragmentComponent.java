/*
 * Dagger AndroidInjector that injects the members of CartFragment instances.
 */
package di2;

import de.draveria.android.cart.CartFragment;

public interface CartFragmentComponent extends dagger.android.AndroidInjector<CartFragment> {}
