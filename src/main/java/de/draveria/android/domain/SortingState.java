/*
 * Holds the currently selected sort type string, which starts as "standard" until setSortType
 * replaces it.
 */
package de.draveria.android.domain;

import de.draveria.android.Constants;

public class SortingState {
  private @Constants.SortingType String mSortingType = "standard";

  public void setSortType(@Constants.SortingType final String type){
    mSortingType = type;
  }

  public @Constants.SortingType String getSortingType(){
    return mSortingType;
  }

}
