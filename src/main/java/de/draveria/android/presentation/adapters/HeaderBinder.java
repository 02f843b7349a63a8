/*
 * Lets a header attach to its View and show data of type D.
 */
package de.draveria.android.presentation.adapters;

import android.view.View;

public interface HeaderBinder<D> {

    void bindView(View view);

    void refresh(D data);
}
