/*
 * Lists the main navigation sections in declaration order. Each one pairs a string resource for
 * its title with the Fragment class that shows its content.
 */
package de.draveria.android.domain;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import de.draveria.android.R;
import de.draveria.android.presentation.fragments.CurrentSalesFragment;
import de.draveria.android.presentation.fragments.MagazineFragment;
import de.draveria.android.presentation.fragments.ReferralFragment;
import de.draveria.android.presentation.fragments.UpcomingSalesFragment;
import de.draveria.android.presentation.fragments.CallaRiaFragment;

public enum MainSection {
  CURRENT(R.string.current_sales, CurrentSalesFragment.class),
  UPCOMING(R.string.upcoming_sales, UpcomingSalesFragment.class),
  MAGAZINE(R.string.Magazin, MagazineFragment.class),
  REFERRAL(R.string.invite, ReferralFragment.class),
  DRAVERIA_NOW(R.string.draveria_now, CallaRiaFragment.class);

  private final int mSectionTitleId;
  private final Class<? extends Fragment> mFragmentClass;

  MainSection(@StringRes final int sectionTitleId, Class<? extends Fragment> fragmentClass) {
    mSectionTitleId = sectionTitleId;
    mFragmentClass = fragmentClass;
  }

  /**
   * Holding a Class rather than an instance lets each enum constant be shared, while every caller
   * builds its own fragment.
   */
  public Class<? extends Fragment> getFragmentClass() {
    return mFragmentClass;
  }

  public @StringRes int getTitleId(){
    return mSectionTitleId;
  }
}
