package de.draveria.android.data.entities;

/**
 * Primitive flags stay false when a key is absent. Only callaRiaCOPBannerUrl can be null.
 */
public class Features {
    public boolean cdpPagination;
    public boolean showCustomerCareNumber;
    public boolean showAdditionalRegistrationStepItaly;
    public boolean showAdditionalRegistrationStepItalyFacebook;
    public boolean softNewsletterConsentOverlay;
    public boolean hardNewsletterConsentOverlay;
    public boolean upcomingNotification;
    public boolean apiCachingEnabled;
    public boolean callaRiaNavBar;
    public String callaRiaCOPBannerUrl;
    public boolean valuePropositions;
    public boolean returnConditions;
    public boolean referral;
}
