/*
 * Dagger AndroidInjector that injects the members of CartTimerDialog instances.
 */
package di2;

import de.draveria.android.cart.CartTimerDialog;

public interface CartTimerDialogComponent extends dagger.android.AndroidInjector<CartTimerDialog> {}
