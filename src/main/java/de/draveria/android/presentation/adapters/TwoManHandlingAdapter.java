/*
 * Supplies a spinner's rows for a list of two-man-handling options, each shown as a TextView whose
 * text is the option's label, prefixed with its formatted surcharge when the price is non-zero.
 * The closed spinner view and the drop-down rows build that same text; the drop-down rows also get
 * vertical padding, while the closed view gets a fixed text colour and start gravity.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.draveria.android.R;
import de.draveria.domain.entities.product.TwoMHObject;

import java.util.List;

public class TwoManHandlingAdapter extends ArrayAdapter<TwoMHObject> {
    public TwoManHandlingAdapter(final Context context, final int resource, final List<TwoMHObject> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // The cast requires the layout resource passed to the constructor to have a TextView as
        // its root.
        final TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        final TwoMHObject twoMHObject = getItem(position);
        final String title = twoMHObject.getLabel();
        // A price of exactly 0.0 shows the bare label; otherwise a formatted price of "5.00" and a
        // label "Standard" give "(+5.00) Standard".
        final String label = twoMHObject.getPrice() != 0.0f ? String.format("(+%s) %s", twoMHObject.getPriceFormatted(), title) : title;
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getContext().getResources().getDisplayMetrics());

        view.setPadding(0, padding, 0, padding);
        view.setText(label);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(parent.getContext().getColor(R.color.spinner_color_text));
        final TwoMHObject twoMHObject = getItem(position);
        final String title = twoMHObject.getLabel();
        final String label = twoMHObject.getPrice() != 0.0f ? String.format("(+%s) %s", twoMHObject.getPriceFormatted(), title) : title;

        view.setText(label);
        view.setGravity(Gravity.START);
        return view;
    }
}
