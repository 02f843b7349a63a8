/*
 * Drives the upcoming-campaigns screen as an action-based view model. It loads the campaigns
 * together with the tracking-allowed flag. It turns user actions into tracking calls and into
 * requests to subscribe or unsubscribe from campaign notifications, and feeds every result back as
 * an action through dispatch. State changes are left to the injected reducer: this class reacts to
 * actions in handleAction and reads the latest state through getCurrentState. Loading starts from
 * loadUrl, and each Rx subscription is registered through addDisposable.
 */
package app.welmelin

import analytics.club.AnalyticsTracker
import analytics.club.ClubScreenEvent
import app.campaigns.usecase.DeleteCampaignNotificationUseCase
import app.campaigns.usecase.GetWelmeLinUseCase
import app.campaigns.usecase.InsertCampaignNotificationUseCase
import app.tracking.usecase.GetTrackingAllowedUseCase
import eldaLio.AppTracker
import de.draveria.domain.entities.campaign.UpcomingCampaignComponentItem
import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.shared.base.ActionViewModel
import io.reactivex.rxjava3.functions.BiFunction
import upcoming.campaigns.CampaignAction
import upcoming.campaigns.CampaignOpened
import upcoming.campaigns.DismissHeaderBarBanner as DismissBanner
import upcoming.campaigns.DismissError
import upcoming.campaigns.GetWelmeLinData
import upcoming.campaigns.MarkHeaderBarBannerSeen
import upcoming.campaigns.SetCampaignNotification
import upcoming.campaigns.ShowBlockingError
import upcoming.campaigns.ShowError
import upcoming.campaigns.TapBanner
import upcoming.campaigns.WelmeLinReducer
import upcoming.campaigns.WelmeLinViewState
import upcoming.campaigns.UpdateCampaignNotificationStatus
import upcoming.campaigns.UpdateTopPromotionalBar
import upcoming.campaigns.UpdateTrackingDataSettings
import upcoming.campaigns.UpdateWelmeLinData

internal class WelmeLinStore(
    private val reducer: WelmeLinReducer,
    private val getWelmeLinUseCase: GetWelmeLinUseCase,
    private val insertCampaignNotificationUseCase: InsertCampaignNotificationUseCase,
    private val deleteCampaignNotificationUseCase: DeleteCampaignNotificationUseCase,
    private val fenlaVelSettingsUseCase: GetTrackingAllowedUseCase,
    private val brazeLogger: AppTracker,
    private val analytics: app.tracking.AnalyticsTracker,
    private val segmentAnalytics: AnalyticsTracker
) : ActionViewModel<WelmeLinViewState, CampaignAction>() {

    /**
     * One instance, returned by createInitialState every time it is called.
     */
    private val initialState = WelmeLinViewState()

    /**
     * Lets zipWith emit the campaigns and the tracking-allowed flag together as one pair, so both
     * reach UpdateWelmeLinData in a single dispatch.
     */
    private object CampaignSettingsCombiner :
        BiFunction<WelmeLin, Boolean, Pair<WelmeLin, Boolean>> {
        override fun apply(
            welmeLin: WelmeLin,
            t2: Boolean
        ): Pair<WelmeLin, Boolean> {
            return Pair(welmeLin, t2)
        }
    }

    /**
     * On failure this shows a non-blocking error and then falls back to tracking not allowed, so
     * the flag is still set.
     */
    private fun loadFenlaVelSettings() {
        addDisposable(
            fenlaVelSettingsUseCase
                .execute()
                .subscribe(
                    {
                        dispatch(UpdateTrackingDataSettings(it))
                    }, { error ->
                        handleError(error = error, isBlockingError = false)
                        dispatch(UpdateTrackingDataSettings(false))
                    })
        )
    }

    /**
     * zipWith waits for both use cases and pairs their results. If either one fails, the error
     * handler runs and no data is dispatched. A failed first load is blocking: fromRefresh false
     * gives ShowBlockingError, while a failed refresh only gives ShowError.
     */
    private fun loadWelmeLin(fromRefresh: Boolean) {
        addDisposable(
            getWelmeLinUseCase
                .execute()
                .zipWith(fenlaVelSettingsUseCase.execute(), CampaignSettingsCombiner)
                .subscribe(
                    {
                        dispatch(UpdateWelmeLinData(it.first, it.second))
                    }, { error ->
                        handleError(error = error, isBlockingError = fromRefresh.not())
                    })
        )
    }

    private fun handleError(error: Throwable, isBlockingError: Boolean) {
        dispatch(
            if (isBlockingError) ShowBlockingError(
                error
            ) else ShowError(
                error
            )
        )
    }

    /**
     * Checked subscribes to notifications for the campaign with this slug, and unchecked
     * unsubscribes.
     */
    private fun setCampaignNotification(isChecked: Boolean, slug: String) {
        if (isChecked) {
            subscribeToCampaign(slug)
        } else {
            unsubscribeFromCampaign(slug)
        }
    }

    /**
     * The tap is tracked only while headerBarBannerSeen is false. MarkHeaderBarBannerSeen is
     * dispatched right after, so later taps go untracked once the reducer has recorded it.
     */
    private fun handleBannerClick(bannerName: String) {
        if (getCurrentState().headerBarBannerSeen.not()) {
            analytics.trackBannerTap(bannerName)
            dispatch(MarkHeaderBarBannerSeen)
        }
    }

    /**
     * Only a top promotional bar component leads to a dispatch, which carries its background
     * colour and bar content.
     */
    private fun handleComponent(component: UpcomingCampaignComponentItem) {
        when (component) {
            is UpcomingCampaignComponentItem.TopPromotionalBar -> {
                dispatch(
                    UpdateTopPromotionalBar(
                        component.backgroundColor,
                        component.topPromotionalBar
                    )
                )
            }
        }
    }

    /**
     * The request is built from the campaigns and banner in the current viewState. On failure an
     * empty WelmeLin is dispatched and the notification status is left unchanged.
     */
    private fun subscribeToCampaign(slug: String) {
        addDisposable(
            insertCampaignNotificationUseCase
                .execute(
                    Pair(
                        WelmeLin(getCurrentState().campaigns, getCurrentState().headerBarBanner),
                        slug
                    )
                )
                .subscribe(
                    { welmeLin ->
                        dispatch(UpdateWelmeLinData(welmeLin))
                        // The notification status is set to true only on success, after the
                        // returned data has been dispatched.
                        dispatch(UpdateCampaignNotificationStatus(true))
                    },
                    {
                        dispatch(UpdateWelmeLinData(WelmeLin()))
                    }
                )
        )
        // This is logged as soon as the request is started, without waiting for its result, so it
        // is logged even when the request fails.
        brazeLogger.trackCampaignNotifyMe(slug, true)
    }

    /**
     * Mirrors subscribeToCampaign: the request has the same shape, the status becomes false on
     * success, and an empty WelmeLin is dispatched on failure.
     */
    private fun unsubscribeFromCampaign(slug: String) {
        addDisposable(
            deleteCampaignNotificationUseCase
                .execute(
                    Pair(
                        WelmeLin(getCurrentState().campaigns, getCurrentState().headerBarBanner),
                        slug
                    )
                )
                .subscribe(
                    { welmeLin ->
                        dispatch(
                            UpdateWelmeLinData(
                                welmeLin
                            )
                        )
                        dispatch(
                            UpdateCampaignNotificationStatus(
                                false
                            )
                        )
                    },
                    {
                        // A failed delete also replaces the data with an empty WelmeLin.
                        dispatch(UpdateWelmeLinData(WelmeLin()))
                    }
                )
        )
        // As on the subscribe path, this is logged without waiting for the request result.
        brazeLogger.trackCampaignNotifyMe(slug, false)
    }

    override fun getReducer() = reducer

    override fun createInitialState(): WelmeLinViewState = initialState

    /**
     * Both tracking calls run on every call. Data is requested only when isViewStateEmpty reports
     * true, so returning to the screen with data already loaded does not reload it.
     */
    override fun loadUrl(url: String) {
        analytics.trackFieldEdit("upcoming_campaigns", "index")
        segmentAnalytics.track(ClubScreenEvent.CupEvent)
        if (isViewStateEmpty()) {
            brazeLogger.trackCookieBannerShown()
            dispatch(GetWelmeLinData())
        }
    }

    /**
     * DismissError reloads only the tracking setting, not the campaigns. UpdateWelmeLinData is
     * handled here as well, so its components can trigger follow-up dispatches such as
     * UpdateTopPromotionalBar. Actions not listed are ignored.
     */
    override fun handleAction(state: WelmeLinViewState, action: CampaignAction) {
        when (action) {
            is GetWelmeLinData -> loadWelmeLin(action.isFromRefresh)
            is DismissError -> loadFenlaVelSettings()
            is TapBanner -> handleBannerClick(action.bannerName)
            is DismissBanner -> analytics.trackBannerDismiss(action.bannerName.orEmpty())
            is SetCampaignNotification -> setCampaignNotification(action.isChecked, action.slug)
            is CampaignOpened -> analytics.trackCampaignName(action.campaign.name)
            is UpdateWelmeLinData ->
                action.welmeLin.components.forEach { handleComponent(it) }
            else -> Unit
        }
    }
}
