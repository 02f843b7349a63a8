/*
 * Builds Intent extra keys by prefixing each name with this class's own package name, read at
 * class load time.
 */
package de.draveria.android;

public final class Constants {
  /**
   * Taken from the class at runtime, so the prefix always matches whatever package this class
   * actually sits in.
   */
  public static final String packageName = Constants.class.getPackage().getName();

  public static final String extraCheckoutUrl = packageName + "extra_checkout_url";
  public static final String extraZoomUrls = packageName + "extra_zoom_urls";
  public static final String extraZoomPage = packageName + "extra_zoom_page";
  /**
   * Keys from here down join prefix and name with a dot, e.g. packageName + ".extra_sale_id".
   */
  public static final String extraProduct = packageName + ".extra_product";
  public static final String extraProductUrlPath = packageName + ".extra_product_url_path";
  public static final String extraCampaignList = packageName + ".extra_campaignlist";
  public static final String extraHeaderBarBanner = packageName + ".extra_headerbarbanner";
  public static final String extraSaleId = packageName + ".extra_sale_id";
  public static final String extraCampaignId = packageName + ".extra_campaign_id";
  public static final String extraSaleWordId = packageName + ".extra_sale_word_id";

}
