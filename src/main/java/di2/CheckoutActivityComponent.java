/*
 * Dagger AndroidInjector that injects the members of CheckoutActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.CheckoutActivity;

public interface CheckoutActivityComponent extends dagger.android.AndroidInjector<CheckoutActivity> {}
