/*
 * Models a product or one of its variants: identity, prices, stock flags, images, descriptive
 * texts, message lines and campaign links. Gson fills it, and it can be used as a Content. Only
 * some fields cross a Parcel: images, message lines, descriptive texts, trivia, campaigns, the
 * delivery restriction and the sharing options are not written. Variants nest recursively through
 * CREATOR. Stock state is read through isSoldOut and isReserved, which consult the variant flags
 * whenever a non-empty variant list exists.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements Parcelable, Content {

    @Nullable
    public String campaignSlug;

    public String linkUrl;
    public String sku;
    public String simple_sku;
    public String name;
    /**
     * This field, soldOut, reserved and the two variant flags are ints, and the stock accessors
     * treat only the value 1 as true.
     */
    public int displayAsOutOfStock;
    public Float price;
    public String price_formatted;
    public Float originalPrice;
    public String originalPrice_formatted;
    public String basePrice;
    public int reserved;
    public int soldOut;
    public int quantity;
    public int reservedQuantity;
    public String imageHighRes;
    public int showPromotionIcon;
    public int variantSoldOut;
    public int variantReserved;
    public String installments;
    public String brandNameForThemeCampaigns;
    public String productSize;
    public List<ProductImage> images;
    public boolean singleBrandCampaign;
    @SerializedName("message_line_object")
    public MessageLine messageLineObject;
    @SerializedName("message_line2_object")
    public MessageLine2 messageLineObject2;

    public String brandDescription;
    public String careLabel;
    public String color;
    public String deliveryPeriod;
    public String description;
    public String designer;
    public String details;
    public String finish;
    public String mainMaterial;
    public String measures;
    public String shipmentCostComment;
    public Trivia trivia;
    public List<TwoMHObject> twoMHObject;

    public List<CampaignSlug> campaigns;

    public DeliveryRestriction deliveryRestrictionInfo;

    public List<Product> variants;

    public int availableStock;

    @SerializedName("expectedPC2")
    public String profitContribution;

    @SerializedName("sharing_options")
    @Nullable
    public SharingOptions sharingOptions;

    public String skuSupplierConfig;

    public Product() {
    }

    /**
     * Reads in writeToParcel's order, so a new parcelled field must go at the same position in
     * both methods.
     */
    public Product(@NonNull Parcel source) {
        campaignSlug = source.readString();
        sku = source.readString();
        simple_sku = source.readString();
        name = source.readString();
        displayAsOutOfStock = source.readInt();
        // readFloat is autoboxed into the Float field, so a price that was null before parcelling
        // comes back as 0.0 rather than null.
        price = source.readFloat();
        price_formatted = source.readString();
        originalPrice = source.readFloat();
        originalPrice_formatted = source.readString();
        basePrice = source.readString();
        reserved = source.readInt();
        soldOut = source.readInt();
        quantity = source.readInt();
        reservedQuantity = source.readInt();
        imageHighRes = source.readString();
        linkUrl = source.readString();
        showPromotionIcon = source.readInt();
        variantSoldOut = source.readInt();
        variantReserved = source.readInt();
        installments = source.readString();
        brandNameForThemeCampaigns = source.readString();
        productSize = source.readString();
        // Rebuilds the nested variant list with this class's own CREATOR, so each variant is
        // unparcelled recursively, including its own variants. A list written as null reads back
        // as null.
        variants = source.createTypedArrayList(CREATOR);
        availableStock = source.readInt();
        profitContribution = source.readString();
        skuSupplierConfig = source.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(campaignSlug);
        dest.writeString(sku);
        dest.writeString(simple_sku);
        dest.writeString(name);
        dest.writeInt(displayAsOutOfStock);
        // A null price is written as 0 so the float slot stays in place, because the reader always
        // consumes one float here.
        if (null != price) {
            dest.writeFloat(price);
        } else {
            dest.writeFloat(0);
        }
        dest.writeString(price_formatted);
        if (null != originalPrice) {
            dest.writeFloat(originalPrice);
        } else {
            dest.writeFloat(0);
        }
        dest.writeString(originalPrice_formatted);
        dest.writeString(basePrice);
        dest.writeInt(reserved);
        dest.writeInt(soldOut);
        dest.writeInt(quantity);
        dest.writeInt(reservedQuantity);
        dest.writeString(imageHighRes);
        dest.writeString(linkUrl);
        dest.writeInt(showPromotionIcon);
        dest.writeInt(variantSoldOut);
        dest.writeInt(variantReserved);
        dest.writeString(installments);
        dest.writeString(brandNameForThemeCampaigns);
        dest.writeString(productSize);
        // writeTypedList accepts null and writes a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(variants);
        dest.writeInt(availableStock);
        dest.writeString(profitContribution);
        dest.writeString(skuSupplierConfig);
    }

    /**
     * With variants, only variantSoldOut counts; without them, soldOut or displayAsOutOfStock
     * equal to 1 marks the product sold out. E.g. with no variants, soldOut 0 and
     * displayAsOutOfStock 1 give true.
     */
    public boolean isSoldOut() {
        return hasVariants() ? variantSoldOut == 1 : soldOut == 1 || displayAsOutOfStock == 1;
    }

    public boolean isReserved() {
        // Uses the same split as isSoldOut: variantReserved when variants exist and reserved
        // otherwise, with only the value 1 counting.
        return hasVariants() ? variantReserved == 1 : reserved == 1;
    }

    public boolean hasVariants() {
        // An empty list counts as having no variants, so the product's own flags apply.
        return variants != null && !variants.isEmpty();
    }

    @Override
    public Product getContent() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Product> CREATOR = new Creator<Product>() {
        @NonNull
        @Override
        public Product createFromParcel(@NonNull Parcel source) {
            return new Product(source);
        }

        @NonNull
        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

}
