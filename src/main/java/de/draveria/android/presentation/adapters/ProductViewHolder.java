/*
 * Binds one Product, taken from a Content item, onto a product list cell. The constructor binds
 * the views with ButterKnife. refreshView then loads the image with Glide, resizes it after
 * layout, and fills in the brand, prices, name, availability labels, promotion icon and
 * installments. Availability uses the variant flags when the product has variants. When
 * TimeMachine allows it, an extra text block lists SKU, stock and PC2, and every bind posts a
 * list-impression event with the adapter position.
 */
package de.draveria.android.presentation.adapters;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.Product;
import de.draveria.android.domain.CurrencyFormatter;
import de.draveria.android.domain.InstallmentsPresenter;
import de.draveria.android.domain.TimeMachine;
import de.draveria.android.toggle.FeatureToggle;
import de.draveria.android.transport.TrackProductListImpressionEvent;

import java.util.List;

public class ProductViewHolder extends ContentViewHolder {

    /**
     * Value of showPromotionIcon that makes the promotion icon visible; any other value hides it.
     */
    private static final int FLAG_PROMOTION_CHRISTMAS = 1;

    @Nullable
    @BindView(R.id.img_product)
    ImageView productImageView;
    @Nullable
    @BindView(R.id.time_machine_additional_info)
    TextView productAdditionalInfo;
    @Nullable
    @BindView(R.id.txt_sold_out)
    TextView textSoldOut;
    @Nullable
    @BindView(R.id.txt_base_price)
    TextView textBasePrice;
    @Nullable
    @BindView(R.id.txt_newprice)
    TextView textPrice;
    @Nullable
    @BindView(R.id.txt_oldprice)
    TextView textOldPrice;
    @Nullable
    @BindView(R.id.txt_name)
    TextView productName;
    @Nullable
    @BindView(R.id.txt_reserved)
    TextView reserved;
    @Nullable
    @BindView(R.id.txt_brand_name)
    TextView textBrandName;
    @Nullable
    @BindView(R.id.icon_promotion)
    ImageView promotionIcon;
    @Nullable
    @BindView(R.id.txt_price_installments)
    TextView textPriceInstallments;

    /**
     * Created once per holder in the constructor and reused on every bind while the
     * price-formatting toggle is on.
     */
    private CurrencyFormatter currencyFormatter;

    public ProductViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView. Fields whose ids are absent stay null, so the
        // layout must contain each view that refreshView touches.
        ButterKnife.bind(this, itemView);
        currencyFormatter = new CurrencyFormatter();
    }

    /**
     * When the product has at least one variant, only variantSoldOut decides; otherwise soldOut or
     * displayAsOutOfStock equal to 1 is enough. Example: with variants present, variantSoldOut 0
     * and soldOut 1, the result is false.
     */
    private static boolean isSoldOut(@NonNull Product product) {
        return hasVariants(product) ? product.variantSoldOut == 1 :
            (product.soldOut == 1 || product.displayAsOutOfStock == 1);
    }

    /**
     * Same variant rule as isSoldOut: variantReserved is used when variants exist and reserved
     * otherwise, and only the value 1 counts.
     */
    private static boolean isReserved(@NonNull Product product) {
        return hasVariants(product) ? product.variantReserved == 1 :
            product.reserved == 1;
    }

    /**
     * A null variants list and an empty one both count as no variants.
     */
    private static boolean hasVariants(@NonNull Product product) {
        List<Product> variants = product.variants;
        return variants != null && !variants.isEmpty();
    }

    @Override
    public void refreshView(Content content, boolean thisItemShouldBeSelected, boolean showAsSelected) {
        Product product = (Product) content.getContent();
        Glide.with(mContext).load(product.imageHighRes)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.place_holder_drawable))
            .transition(GenericTransitionOptions
                .with(R.anim.quick_fade_in))
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    // The scale type switches to FIT_XY only once the real image is ready, so the
                    // placeholder is drawn with the view's current scale type. Returning false
                    // lets Glide still put the image into the view.
                    productImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    return false;
                }
            })
            .into(productImageView);

        // The height depends on the laid-out width, which is only known just before drawing. The
        // listener removes itself after one pass, returning true lets that frame draw, and each
        // bind adds a new listener.
        productImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams layoutParams = productImageView.getLayoutParams();
                // Height is 24/29 of the width with integer division; for example, width 290 gives
                // 240 and width 300 gives 248.
                layoutParams.height = (productImageView.getWidth() * 24) / 29;
                productImageView.setLayoutParams(layoutParams);
                productImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        String brandNameForThemeCampaigns = product.brandNameForThemeCampaigns;
        if (TextUtils.isEmpty(brandNameForThemeCampaigns)) {
            // INVISIBLE, unlike GONE, keeps the brand line's space in the layout.
            textBrandName.setVisibility(View.INVISIBLE);
        } else {
            textBrandName.setVisibility(View.VISIBLE);
            textBrandName.setText(brandNameForThemeCampaigns);
        }

        textBasePrice.setText(product.basePrice);

        Float originalPrice = product.originalPrice;
        String originalPriceFormattedPrice = product.originalPrice_formatted;
        // The old price shows only when its formatted text is non-empty and its numeric value is
        // neither null nor zero.
        if (TextUtils.isEmpty(originalPriceFormattedPrice) || originalPrice == null || originalPrice == 0f) {
            textOldPrice.setVisibility(View.INVISIBLE);
        } else {
            textOldPrice.setText(originalPriceFormattedPrice);
            // ORs the strike-through flag into the existing paint flags so the other flags
            // survive.
            textOldPrice.setPaintFlags(textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textOldPrice.setVisibility(View.VISIBLE);
        }

        // check Feature Toggle
        if (FeatureToggle.with(textPrice.getContext()).isPriceFormattingEnabled()) {
            // With the toggle on, the already formatted price string goes through
            // CurrencyFormatter.formatPriceCents; otherwise it is shown as delivered.
            textPrice.setText(currencyFormatter.formatPriceCents(product.price_formatted));
        } else {
            textPrice.setText(product.price_formatted);
        }

        productName.setText(product.name);

        // reserved product gets higher priority than sold-out product.
        if (isReserved(product)) {
            // Reserved is checked first, so a product that is both reserved and sold out shows
            // only the reserved label.
            reserved.setVisibility(View.VISIBLE);
            textSoldOut.setVisibility(View.INVISIBLE);
        } else if (isSoldOut(product)) {
            reserved.setVisibility(View.INVISIBLE);
            productName.setVisibility(View.VISIBLE);
            textSoldOut.setVisibility(View.VISIBLE);
        } else {
            reserved.setVisibility(View.INVISIBLE);
            productName.setVisibility(View.VISIBLE);
            textSoldOut.setVisibility(View.INVISIBLE);
        }

        if (product.showPromotionIcon == FLAG_PROMOTION_CHRISTMAS) {
            // GONE removes the icon's space entirely, unlike the INVISIBLE used for the status
            // labels.
            promotionIcon.setVisibility(View.VISIBLE);
        } else {
            promotionIcon.setVisibility(View.GONE);
        }
        InstallmentsPresenter.displayInstallments(textPriceInstallments, product.installments);

        // The TimeMachine singleton decides whether this cell's extra info block is filled or
        // hidden.
        if (TimeMachine.getInstance(mContext).shouldShowProductAdditionalInfo()) {
            showProductAdditionalInfo(product);
        } else {
            hideProductAdditionalInfoView();
        }

        // Track Product Impression
        EventBus.getDefault().post(new TrackProductListImpressionEvent(getAdapterPosition(), product));
    }

    protected void showProductAdditionalInfo(@NonNull Product product) {
        // append accumulates text, so the view is cleared first; otherwise a recycled cell would
        // keep the previous product's lines.
        resetProductAdditionalInfoView();

        TimeMachine timeMachine = TimeMachine.getInstance(productAdditionalInfo.getContext());
        // Sections are appended in the fixed order SKU, stock, PC2. For example, SKU ABC, stock 3
        // and PC2 1.2 give the three lines ABC, Stock: 3 and PC2: 1.2.
        if (timeMachine.isProductSkuEnabled()) {
            showProductSku(product);
        }
        if (timeMachine.isProductStockEnabled()) {
            showProductStock(product);
        }
        if (timeMachine.isProductProfitContributionEnabled()) {
            showProductProfitContribution(product);
        }

        // The view is shown even when no section was enabled, and in that case it stays empty.
        productAdditionalInfo.setVisibility(View.VISIBLE);
    }

    private void resetProductAdditionalInfoView() {
        if (!TextUtils.isEmpty(productAdditionalInfo.getText())) {
            productAdditionalInfo.setText("");
        }

        hideProductAdditionalInfoView();
    }

    private void hideProductAdditionalInfoView() {
        // Switches to GONE only from VISIBLE; an INVISIBLE view is left as it is.
        if (productAdditionalInfo.getVisibility() == View.VISIBLE) {
            productAdditionalInfo.setVisibility(View.GONE);
        }
    }

    private void showProductSku(@NonNull Product product) {
        String sku = product.skuSupplierConfig;
        if (!TextUtils.isEmpty(sku)) {
            productAdditionalInfo.append(String.format("%s\n", sku));
        }
    }

    private void showProductStock(@NonNull Product product) {
        int availableStock = product.availableStock;
        // Stock is always appended, including zero, with a trailing newline like the SKU line.
        productAdditionalInfo.append(String.format("Stock: %d\n", availableStock));
    }

    private void showProductProfitContribution(@NonNull Product product) {
        String profitContribution = product.profitContribution;
        if (!TextUtils.isEmpty(profitContribution)) {
            productAdditionalInfo.append(String.format("PC2: %s", profitContribution));
        }
    }
}
