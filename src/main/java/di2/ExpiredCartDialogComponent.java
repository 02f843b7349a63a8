/*
 * Dagger AndroidInjector that injects the members of ExpiredCartDialogFragment instances.
 */
package di2;

import de.draveria.android.cart.ExpiredCartDialogFragment;

public interface ExpiredCartDialogComponent extends dagger.android.AndroidInjector<ExpiredCartDialogFragment> {}
