/*
 * Dagger AndroidInjector that injects the members of DoubleOptInDialogFragment instances.
 */
package di2;

import de.draveria.android.doi.DoubleOptInDialogFragment;

public interface DoubleOptInDialogComponent extends dagger.android.AndroidInjector<DoubleOptInDialogFragment> {}
