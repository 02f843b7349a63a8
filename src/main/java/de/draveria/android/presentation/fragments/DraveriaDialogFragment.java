package de.draveria.android.presentation.fragments;

import android.support.v4.app.DialogFragment;

/**
 * Base of the Club's older dialog fragments (timer, expired cart, coupon, delivery checks). They
 * use only the support DialogFragment's own members.
 */
public class DraveriaDialogFragment extends DialogFragment {
}
