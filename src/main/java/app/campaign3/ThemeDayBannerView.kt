package app.campaign3

/**
 * Marks the overview's banner rows (theme day, header bar banner, promotion bar), which
 * CampaignItemDecoration leaves without bottom spacing.
 */
interface ThemeDayBannerView
