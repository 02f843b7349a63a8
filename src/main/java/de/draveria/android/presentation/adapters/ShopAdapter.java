/*
 * Supplies a fixed list of country shops to an AdapterView, each row showing a translated country
 * name and its flag. The constructor fills the adapter with fourteen entries whose order is the
 * display order. getView inflates or reuses item_shop rows and styles each one for its shop.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.data.entities.Shop;

import java.util.ArrayList;

public class ShopAdapter extends ArrayAdapter<Shop> {

    @NonNull
    private final LayoutInflater inflater;

    public ShopAdapter(@NonNull Context context) {
        // Layout resource 0 is passed because getView inflates item_shop itself. The list is a
        // fresh ArrayList, so the add calls below can grow it.
        super(context, 0, new ArrayList<Shop>());
        inflater = LayoutInflater.from(context);

        // The order of these add calls is the order in which the rows appear.
        add(new Shop(R.string.belgium, "be", R.drawable.flag_be, R.id.belgium));
        add(new Shop(R.string.brazil, "br", R.drawable.flag_br, R.id.brasil));
        add(new Shop(R.string.czech, "cs", R.drawable.flag_cs, R.id.czech));
        add(new Shop(R.string.slovak, "sk", R.drawable.flag_sk, R.id.slovak));
        add(new Shop(R.string.deutschland, "de", R.drawable.flag_de, R.id.germany));
        add(new Shop(R.string.spain, "es", R.drawable.flag_es, R.id.spain));
        add(new Shop(R.string.france, "fr", R.drawable.flag_fr, R.id.france));
        add(new Shop(R.string.italia, "it", R.drawable.flag_it, R.id.italy));
        add(new Shop(R.string.kazakhstan, "kz", R.drawable.flag_kz, R.id.kazakhstan));
        add(new Shop(R.string.nederlands, "nl", R.drawable.flag_nl, R.id.nederlands));
        add(new Shop(R.string.austria, "at", R.drawable.flag_at, R.id.austria));
        add(new Shop(R.string.polska, "pl", R.drawable.flag_pl, R.id.polska));
        add(new Shop(R.string.russia, "ru", R.drawable.flag_ru, R.id.russia));
        add(new Shop(R.string.switzerland, "ch", R.drawable.flag_ch, R.id.switzerland));
    }

    @Override
    @Nullable
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflating with attachToRoot false leaves attaching the row to the AdapterView.
            convertView = inflater.inflate(R.layout.item_shop, parent, false);
        }
        Shop shop = getItem(position);
        TextView tvName = convertView.findViewById(R.id.title);
        ImageView countryFlag = convertView.findViewById(R.id.country_flag);

        tvName.setText(shop.getTitleID());
        countryFlag.setImageResource(shop.getIconRes());
        // The row's view id is replaced by the shop's item id on every bind, so the id follows the
        // shop rather than the recycled view.
        convertView.setId(shop.getItemID());

        // Russia and Kazakhstan rows get the light font at 15sp, and all others the regular font
        // at 16sp. Both branches set typeface and size because a recycled row would otherwise keep
        // the previous shop's style.
        if (shop.getItemID() == R.id.russia || shop.getItemID() == R.id.kazakhstan) {
            tvName.setTypeface(FontUtils.loadFont(getContext(), R.font.font_light));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            tvName.setTypeface(FontUtils.loadFont(getContext(), R.font.font_regular));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        }

        // Return the completed view to render on screen
        return convertView;
    }
}
