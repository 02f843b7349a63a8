/*
 * Dagger AndroidInjector that injects the members of ProductDetailsFragment instances.
 */
package di2;

import de.draveria.android.product.ProductDetailsFragment;

public interface ProductDetailsComponent extends dagger.android.AndroidInjector<ProductDetailsFragment> {}
