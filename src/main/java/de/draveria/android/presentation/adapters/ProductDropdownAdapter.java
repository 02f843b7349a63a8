package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.draveria.android.R;
import de.draveria.android.data.entities.Product;

import java.util.List;

/**
 * This adapter is needed to display a dropdown with all the sizes
 * for the products. This dropdown shows as smaller title only the
 * select size and the list view with all its propositions.
 */
public class ProductDropdownAdapter extends ArrayAdapter<Product> {

    @NonNull
    private final Context mContext;
    @NonNull
    private final List<Product> mData;

    /**
     * The list is kept as passed rather than copied here. Index 0 is a placeholder row whose label
     * is always replaced by the select-size text.
     */
    public ProductDropdownAdapter(@NonNull Context context, int resource, @NonNull List<Product> data) {
        super(context, resource, data);
        mContext = context;
        mData = data;
    }

    /**
     * The first item only holds the hint and is always enabled; other items
     * are disabled when sold out or reserved.
     */
    @Override
    public boolean isEnabled(int position) {

        // select size.
        if (position == 0) {
            return true;
        }

        // Rows after 0 can be picked only if the product is neither sold out nor reserved. These
        // are the same two flags that turn the row gray in getDropDownView.
        Product product = mData.get(position);
        return !product.isSoldOut() && !product.isReserved();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(mContext.getResources().getColor(R.color.spinner_outline_color));
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // select size as hint.
        if (position == 0) {
            view.setText(R.string.select_size);
        } else {
            view.setText(getPriceLabel(mData.get(position)));
        }

        return view;
    }

    /**
     * Generates the drop down view for the item at the passed position
     */
    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);

        // convertToPixel input dp to the needed pixels.
        int dpAsPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        // 15dp is converted for the current screen density and then truncated to whole pixels. For
        // example, at density 2.0 this gives 30px above and 30px below.
        view.setPadding(0, dpAsPixels, 0, dpAsPixels);

        // select size as hint.
        if (position == 0) {
            view.setTextColor(Color.BLACK);
            view.setText(R.string.select_size);
        } else {
            Product product = mData.get(position);
            if (product.isSoldOut() || product.isReserved()) {
                view.setTextColor(Color.GRAY);
            } else {
                view.setTextColor(Color.BLACK);
            }
            view.setText(getPriceLabel(product));
        }

        return view;
    }

    /**
     * Generates a label for the item at the passed position
     */
    @NonNull
    private String getPriceLabel(@NonNull Product product) {
        // String.valueOf turns a null formatted price into the text "null" instead of throwing.
        String label = String.valueOf(product.price_formatted);

        if (product.isSoldOut()) {
            label = mContext.getResources().getString(R.string.sold_out);
        }

        // Reserved is checked after sold out, so its text wins when both flags are set. For
        // example, size "S" at "49,00 €" gives "S - 49,00 €".
        if (product.isReserved()) {
            label = mContext.getResources().getString(R.string.reserved);
        }

        return product.productSize + " - " + label;
    }
}
