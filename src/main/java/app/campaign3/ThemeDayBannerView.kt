package app.campaign3

/**
 * Marks the overview's full-width banner rows, which CampaignItemDecoration gives no bottom margin.
 */
interface ThemeDayBannerView
