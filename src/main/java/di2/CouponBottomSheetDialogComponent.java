/*
 * Dagger AndroidInjector that injects the members of CouponBottomSheetDialog instances.
 */
package di2;

import de.draveria.android.cart.CouponBottomSheetDialog;

public interface CouponBottomSheetDialogComponent extends dagger.android.AndroidInjector<CouponBottomSheetDialog> {}
