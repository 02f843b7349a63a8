/*
 * Builds spinner adapters that offer order quantities starting at 1, choosing the upper bound from
 * the quantity and stock size passed in. Fixed arrays cover bounds 1 to 10, and larger ranges are
 * generated on demand. Every adapter uses the same drop-down layout, adds vertical padding to
 * drop-down rows, and colours and left-aligns the closed view.
 */
package de.draveria.android.presentation.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.draveria.android.R;

public class QuantityAdapterFactory {
    /**
     * Shared static arrays, handed to each adapter built for the matching bound rather than
     * created on every call.
     */
    private static final Integer[] optionsUpTo1 = new Integer[]{1};
    private static final Integer[] optionsUpTo2 = new Integer[]{1, 2};
    private static final Integer[] optionsUpTo3 = new Integer[]{1, 2, 3};
    private static final Integer[] optionsUpTo4 = new Integer[]{1, 2, 3, 4};
    private static final Integer[] optionsUpTo5 = new Integer[]{1, 2, 3, 4, 5};
    private static final Integer[] optionsUpTo6 = new Integer[]{1, 2, 3, 4, 5, 6};
    private static final Integer[] optionsUpTo7 = new Integer[]{1, 2, 3, 4, 5, 6, 7};
    private static final Integer[] optionsUpTo8 = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8};
    private static final Integer[] optionsUpTo9 = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final Integer[] optionsUpTo10 = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Quantities 1 to 9 map straight to options 1..quantity; any other value, including 0,
     * negatives and 10 or more, takes the default branch.
     */
    public static ArrayAdapter<Integer> createQuantityAdapter(Context context, int quantity, int size) {
        switch (quantity) {
            case 1:
                return createDropDownAdapter(context, optionsUpTo1);
            case 2:
                return createDropDownAdapter(context, optionsUpTo2);
            case 3:
                return createDropDownAdapter(context, optionsUpTo3);
            case 4:
                return createDropDownAdapter(context, optionsUpTo4);
            case 5:
                return createDropDownAdapter(context, optionsUpTo5);
            case 6:
                return createDropDownAdapter(context, optionsUpTo6);
            case 7:
                return createDropDownAdapter(context, optionsUpTo7);
            case 8:
                return createDropDownAdapter(context, optionsUpTo8);
            case 9:
                return createDropDownAdapter(context, optionsUpTo9);
            default:
                // With a size below 10 the list is always 1..10, whatever the quantity; for
                // example, quantity 0 and size 3 still offer 1 to 10.
                if (size < 10) {
                    return createDropDownAdapter(context, optionsUpTo10);
                }
                return createDropDownAdapter(context, buildQuantityRange(size, quantity));
        }
    }

    // Options 1..n where n is the smaller of stockSize + 10 and quantity
    private static Integer[] buildQuantityRange(int stockSize, int quantity) {
        // For stockSize 12 and quantity 30, 22 is below 30, so the options are 1..22; with
        // quantity 15 they are 1..15. A quantity of 0 yields an empty array, and a negative one
        // makes the array allocation throw NegativeArraySizeException.
        int optionsToAdd = stockSize + 10 <= quantity ? stockSize + 10 : quantity;
        final Integer[] optionDropdown = new Integer[optionsToAdd];
        for (int i = 0; i < optionsToAdd; i++) {
            optionDropdown[i] = i + 1;
        }
        return optionDropdown;
    }

    private static ArrayAdapter<Integer> createDropDownAdapter(Context context, Integer[] options) {
        return new ArrayAdapter<Integer>(context, R.layout.item_dropdown, options) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                final View textView = super.getDropDownView(position, convertView, parent);
                // 15 dp is converted to pixels for the current screen density and truncated to
                // int; at density 2.0 this gives 30 px.
                final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getContext().getResources().getDisplayMetrics());

                textView.setPadding(0, padding, 0, padding);
                return textView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast relies on R.layout.item_dropdown having a TextView as its root.
                final TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTextColor(context.getResources().getColor(R.color.spinner_outline_color));
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                return textView;
            }
        };
    }
}
