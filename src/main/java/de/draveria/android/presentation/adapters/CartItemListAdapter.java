/*
 * Shows cart items in a RecyclerView and reports user actions to a CartItemActionListener or the
 * default EventBus. Each row has a brand, name, price, image, stock notices, delivery info and a
 * quantity spinner. onBindViewHolder attaches the listeners, then updateView sets every view's
 * content and visibility from the CartItem at that position. The delete button and the spinner
 * carry the row position as their tag, which onClick and the shared spinner listener read back to
 * find the item. setItems swaps the list and redraws all rows. The saved flag, fixed at
 * construction, disables the spinner and shows the product message.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.CartItem;
import de.draveria.android.transport.ProductClickEvent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CartItemListAdapter extends RecyclerView.Adapter<CartItemListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Starts as an empty list owned by the adapter; setItems stores the given reference directly.
     */
    private List<CartItem> mItems;
    @NonNull
    private final LayoutInflater mInflater;
    /**
     * Shipping-cost template read once at construction; updateView fills it with the formatted
     * cost.
     */
    @NonNull
    private final String mTemplateShipping;
    /**
     * Receives removals and quantity changes; while it is null, both are silently dropped.
     */
    @Nullable
    private CartItemActionListener mCartListener;
    /**
     * Set only by the two-argument constructor, so it stays false otherwise and holds for every
     * row.
     */
    private boolean isSavedAdapter;
    /**
     * One instance is shared by every row's spinner; the spinner's tag, set in updateView, tells
     * which cart item a selection belongs to.
     */
    @Nullable
    private final AdapterView.OnItemSelectedListener mQuantitySelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(@NonNull final AdapterView<?> parent, View view, int position, long id) {

            // Spinner entries are Integers equal to the quantity, so position p holds p + 1.
            Integer quantity = (Integer) parent.getItemAtPosition(position);
            if (quantity == null) {
                return;
            }

            // The tag is set only on rows that show the spinner; without one, nothing can be
            // reported.
            Integer cartItemIndex = (Integer) parent.getTag();
            if (cartItemIndex == null) {
                return;
            }

            // getItem uses List.get, which throws for a bad index, so this check only covers null
            // entries.
            CartItem cartItem = getItem(cartItemIndex);
            if (cartItem == null) {
                return;
            }

            if (mCartListener != null) {
                // Only a real change is forwarded: setSelection in updateView also fires this
                // callback with the current quantity, and this comparison keeps that from being
                // reported.
                if (cartItem.quantity != quantity) {
                    mCartListener.onCartItemQuantityChanged(cartItemIndex, quantity);
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public CartItemListAdapter(@NonNull Context context) {
        mInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>();

        // The template is read once and reused for every row.
        mTemplateShipping = context.getString(R.string.template_additional_shipping_cost);
    }

    public CartItemListAdapter(@NonNull Context context, boolean isSavedAdapter) {
        this(context);
        this.isSavedAdapter = isSavedAdapter;
    }

    public void setItems(List<CartItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list object in place, which is the caller's own list if one was passed
     * to setItems.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Only asks RecyclerView to rebind that row from the current list; no item data changes.
     */
    public void restoreItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (mCartListener == null) {
            return;
        }

        // The tag is the row position set in updateView and is passed on as the index of the item
        // to remove.
        Integer cartItemIndex = (Integer) v.getTag();
        mCartListener.onCartItemRemoved(cartItemIndex);
    }

    public void setCartItemActionListener(CartItemActionListener cartItemActionListener) {
        mCartListener = cartItemActionListener;
    }

    /**
     * Clamps a negative size to zero so the array below can be created; for example -3 becomes 0
     * and 5 stays 5.
     */
    private static int fenceAdapterSize(int entry) {
        return (entry < 0) ? 0 : entry;
    }

    private void updateView(int position, @NonNull final ViewHolder holder) {

        final CartItem cartItem = mItems.get(position);
        // A null entry leaves the row's views as they are.
        if (cartItem == null) {
            return;
        }

        if(TextUtils.isEmpty(cartItem.brandName)){
            holder.mBrandName.setVisibility(View.GONE);
        }
        else {
            holder.mBrandName.setText(cartItem.brandName);
            holder.mBrandName.setVisibility(View.VISIBLE);
        }

        Resources resources = holder.itemView.getResources();

        if (cartItem.showGiftIcon) {
            holder.mChristmasMessageLine.setVisibility(View.VISIBLE);

            String messageLine = resources.getString(R.string.ShoppingCartChristmasDelivery) + " I";
            SpannableString extendedTextMessage = new SpannableString(messageLine);
            Drawable giftIconDrawable = resources.getDrawable(R.drawable.xmas_4x);
            Rect bounds = new Rect();
            int intrinsicHeight = holder.mChristmasMessageLine.getLineHeight();
            int topMargin = resources.getInteger(R.integer.top_margin_gift_icon);

            // The icon is square, one text line wide and tall, with its top moved down by the
            // integer resource; for example, line height 40 and margin 5 give bounds
            // (0,5)-(40,40).
            bounds.top = topMargin;
            bounds.left = 0;
            bounds.bottom = intrinsicHeight;
            bounds.right = intrinsicHeight;

            giftIconDrawable.setBounds(bounds);
            // The trailing placeholder character is replaced by the gift icon
            int startIndexOfLastCharacter = messageLine.length() - 1;
            // The span covers only the last character, for example indices 9 to 10 in a
            // 10-character string.
            int endIndexOfLastCharacter = messageLine.length();
            extendedTextMessage.setSpan(new ImageSpan(giftIconDrawable, ImageSpan.ALIGN_BOTTOM),
                    startIndexOfLastCharacter, endIndexOfLastCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mChristmasMessageLine.setText(extendedTextMessage);
        }
        else {
            holder.mChristmasMessageLine.setVisibility(View.GONE);
        }

        Glide.with(holder.itemView)
                .load(cartItem.image)
                .into(holder.mProductPicture);

        // Both notices are hidden first so a recycled row does not keep one from its previous
        // item; partlyAdded wins over outOfStock.
        holder.mPartlyAddedLayout.setVisibility(View.GONE);
        holder.mOutOfStockLayout.setVisibility(View.GONE);
        if (cartItem.partlyAdded) {
            holder.mPartlyAddedLayout.setVisibility(View.VISIBLE);

            String productAdjusted = resources.getString(R.string.product_adjusted);
            // The adjusted-quantity message is filled with the old quantity first and then the new
            // one.
            holder.mPartlyAddedText.setText(String.format(productAdjusted, String.valueOf(cartItem.oldQuantity), String.valueOf(cartItem.quantity)));
        } else if (cartItem.outOfStock) {
            holder.mOutOfStockLayout.setVisibility(View.VISIBLE);
        }

        // Stock left beyond what is reserved; it can be zero or negative, which the size clamp
        // below absorbs.
        int stockQuantity = cartItem.max_stock - cartItem.reservedQuantity;

        // History and out-of-stock rows get no spinner or delivery block and a fixed price text;
        // the delete button is INVISIBLE rather than GONE, so it keeps its space.
        if (cartItem.historyItem || cartItem.outOfStock) {
            holder.mDeleteButton.setVisibility(View.INVISIBLE);
            holder.mDeliveryLayout.setVisibility(View.GONE);
            holder.mQuantityDropdown.setVisibility(View.GONE);
            holder.mPrice.setText("?");
        } else {
            holder.mDeleteButton.setVisibility(View.VISIBLE);
            holder.mDeliveryLayout.setVisibility(View.VISIBLE);
            holder.mQuantityDropdown.setVisibility(View.VISIBLE);
            // Position tags let onClick and the spinner listener map a view back to its item.
            holder.mDeleteButton.setTag(position);
            holder.mQuantityDropdown.setTag(position);

            int quantity = cartItem.quantity;

            // At most 10 more than the current quantity, limited by the available stock
            int maxQuantitySelectable = Math.min(stockQuantity + quantity, quantity + 10);

            // For example, quantity 3 and stock 4 give min(7, 13) = 7 entries (1 to 7); stock 20
            // gives 13; stock -5 gives -2, clamped to 0 entries.
            Integer[] quantityItems = new Integer[fenceAdapterSize(maxQuantitySelectable)];

            int i = 0;
            while (i < quantityItems.length) {
                quantityItems[i] = i + 1;
                i++;
            }

            // A new adapter is built on every bind because the number of entries depends on the
            // item.
            ArrayAdapter<Integer> spinnerAdapter = new ArrayAdapter<Integer>(holder.itemView.getContext(), R.layout.item_dropdown, quantityItems) {

                @Override
                @NonNull
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The closed spinner shows its value in the outline color, aligned to the
                    // start and centered vertically.
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextColor(ContextCompat.getColor(getContext(), R.color.spinner_outline_color));
                    view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    return view;
                }

                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    // 15dp is converted to pixels for the current screen density and applied above
                    // and below each dropdown entry.
                    int paddingsizeTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
                    view.setPadding(0, paddingsizeTopBottom, 0, paddingsizeTopBottom);
                    return view;
                }
            };

            holder.mQuantityDropdown.setAdapter(spinnerAdapter);

            // Entry p holds p + 1, so quantity 3 sits at position 2; with quantity 3 and stock -1
            // there are only 2 entries, so no selection is made.
            int dropdownPosition = quantity - 1;
            if (spinnerAdapter.getCount() > dropdownPosition){
                holder.mQuantityDropdown.setSelection(dropdownPosition);
            }

            holder.mPrice.setText(cartItem.price_formatted);
        }

        holder.mName.setText(cartItem.name);

        // The same condition as above hides the delivery cost; time and template are only handled
        // for rows that still show delivery.
        if (cartItem.historyItem || cartItem.outOfStock) {
            holder.mDeliveryCost.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(cartItem.delivery_period)) {
                holder.mDeliveryTime.setVisibility(View.GONE);
                holder.deliveryTemplate.setVisibility(View.GONE);
            } else {
                holder.mDeliveryTime.setVisibility(View.VISIBLE);
                // The period is inserted after a leading space so it follows the template label.
                holder.mDeliveryTime.setText(MessageFormat.format(" {0}", cartItem.delivery_period));
                holder.deliveryTemplate.setVisibility(View.VISIBLE);
            }

            // The cost is shown only when Utils.isAmountPositive accepts the raw amount; the
            // formatted amount fills the template.
            if (Utils.isAmountPositive(cartItem.shipment_cost)) {
                String shippingCost = String.format(mTemplateShipping, cartItem.shipment_cost_formatted);
                holder.mDeliveryCost.setText(shippingCost);
                holder.mDeliveryCost.setVisibility(View.VISIBLE);
            } else {
                holder.mDeliveryCost.setVisibility(View.GONE);
            }
        }


        // Saved rows keep their spinner visible but disabled and at 30% opacity.
        if(isSavedAdapter){
            holder.mQuantityDropdown.setEnabled(false);
            holder.mQuantityDropdown.setAlpha(0.3f);
            holder.productMessageViewGroup.setVisibility(View.VISIBLE);
        } else {
            holder.productMessageViewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view to its parent itself.
        View view = mInflater.inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners are set on every bind because holders are recycled; the spinner listener and
        // the delete handler keep no row state of their own.
        holder.mQuantityDropdown.setOnItemSelectedListener(mQuantitySelectedListener);
        final CartItem item = mItems.get(position);
        // The lambda captures this item and holder, so a tap posts the item's configSku together
        // with its image view.
        holder.mCartItemLayout.setOnClickListener(view -> {
            ProductClickEvent productClickEvent = new ProductClickEvent(item.configSku);
            productClickEvent.setImageView(holder.mProductPicture);
            EventBus.getDefault().post(productClickEvent);
        });

        holder.mDeleteButton.setOnClickListener(this);
        updateView(position, holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Throws for an index outside the list, as List.get does.
     */
    public CartItem getItem(int index) {
        return mItems.get(index);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.relative_content) RelativeLayout mCartItemLayout;
        @Nullable
        @BindView(R.id.btn_delete) ImageView mDeleteButton;
        @Nullable
        @BindView(R.id.txt_product_name) TextView mName;
        @Nullable
        @BindView(R.id.txt_price) TextView mPrice;
        @Nullable
        @BindView(R.id.img_product) ImageView mProductPicture;
        @Nullable
        @BindView(R.id.spinner_count) Spinner mQuantityDropdown;
        @Nullable
        @BindView(R.id.product_adjustment) RelativeLayout mPartlyAddedLayout;
        @Nullable
        @BindView(R.id.txt_adjustment) TextView mPartlyAddedText;
        @Nullable
        @BindView(R.id.product_not_available) RelativeLayout mOutOfStockLayout;
        @Nullable
        @BindView(R.id.txt_delivery_time) TextView mDeliveryTime;
        @Nullable
        @BindView(R.id.txt_delivery_cost) TextView mDeliveryCost;
        @Nullable
        @BindView(R.id.txt_christmas_message_line) TextView mChristmasMessageLine;
        @Nullable
        @BindView(R.id.txt_brand_name) TextView mBrandName;
        @Nullable
        @BindView(R.id.product_delivery) RelativeLayout mDeliveryLayout;
        @NonNull
        @BindView(R.id.product_message)
        ViewGroup productMessageViewGroup;
        @NonNull
        @BindView(R.id.txt_delivery_template)
        TextView deliveryTemplate;

        protected ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both notices start hidden; updateView shows at most one of them.
            mPartlyAddedLayout.setVisibility(View.GONE);
            mOutOfStockLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Both callbacks get the row index; onCartItemQuantityChanged also gets the newly chosen
     * quantity, which is 1 or more.
     */
    public interface CartItemActionListener {
        void onCartItemRemoved(int index);

        void onCartItemQuantityChanged(int index, int quantity);
    }

}
