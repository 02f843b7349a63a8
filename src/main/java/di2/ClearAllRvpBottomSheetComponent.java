/*
 * Dagger AndroidInjector that injects the members of ClearAllRvpBottomSheetFragment instances.
 */
package di2;

import de.draveria.android.recentlyviewed.ClearAllRvpBottomSheetFragment;

public interface ClearAllRvpBottomSheetComponent extends dagger.android.AndroidInjector<ClearAllRvpBottomSheetFragment> {}
