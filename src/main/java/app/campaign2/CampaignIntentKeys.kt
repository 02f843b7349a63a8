/*
 * Collects the intent extra keys used by campaign screens. All but pdpExtraProductSku are built
 * from this object's package name, read through reflection, followed by a suffix. The private keys
 * can be reached only inside this object.
 */
package app.campaign2

object CampaignIntentKeys {
    private val packageName = CampaignIntentKeys::class.java.`package`.name
    val checkoutUrlExtra = packageName + "extra_checkout_url"

    private val productExtra = packageName + ".extra_product"
    private val campaignListExtra = packageName + ".extra_campaignlist"
    private val headerBarBannerExtra = packageName + ".extra_headerbarbanner"

    val productUrlPathExtra = packageName + ".extra_product_url_path"
    val saleIdExtra = packageName + ".extra_sale_id"
    private val campaignIdExtra = packageName + ".extra_campaign_id"
    val saleNewsletterIdExtra = packageName + ".extra_sale_newsletter_id"

    val campaignEndDateExtra = packageName + "CAMPAIGN_END_DATE_EXTRA"
    val campaignNameExtra = packageName + ".CAMPAIGN_NAME_EXTRA"
    val campaignSlugExtra = packageName + ".CAMPAIGN_SLUG_EXTRA"
    val pdpExtraProductSku = "pdp_extra_product_sku"
}
