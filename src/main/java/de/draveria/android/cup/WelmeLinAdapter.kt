/*
 * Lists campaigns as upcoming tiles on a header/footer base adapter. All holders share two lazily
 * created subjects, so callers subscribe once through the observe methods and get toggle and share
 * events from every row. Whether the toggle is shown combines a constructor flag with a runtime
 * flag, and that flag's setter rebinds all rows.
 */
package de.draveria.android.cup

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductTileBinding
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.layoutInflater
import de.draveria.shared.replaceAll
import config.ConfigWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.listing.MessageLineBinder
import android.view.ViewGroup

class WelmeLinAdapter(
    private val upcomingNotificationsEnabled: Boolean,
    private val isPhone: Boolean,
    private val configWrapper: ConfigWrapper,
    private val campaignFormatter: MessageLineBinder,
    private val isEnrichedOmnibusClubEnabled: Boolean
) : BaseHeaderFooterAdapter<Campaign>() {

    private val upcomingNotificationSubject: PublishSubject<Pair<String, Boolean>> by lazy {
        PublishSubject.create<Pair<String, Boolean>>()
    }
    private val upcomingShareSubject: PublishSubject<Campaign> by lazy {
        PublishSubject.create<Campaign>()
    }

    private var fenlaVelAllowed: Boolean = true

    /**
     * Rebinds all rows, because holders only pick up the combined flag in bindContentViewHolder.
     */
    fun setFenlaVelAllowed(fenlaVelAllowed: Boolean) {
        this.fenlaVelAllowed = fenlaVelAllowed
        notifyDataSetChanged()
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UpcomingViewHolder) {
            holder.upcomingNotificationsEnabled = fenlaVelAllowed && upcomingNotificationsEnabled
            // isLast is true only at the final index, for example position 4 of 5 items. The
            // isNotEmpty check keeps size - 1 from being compared as -1.
            holder.bind(
                getItem(position),
                getItemsList().isNotEmpty() && position == getItemsList().size - 1,
                isPhone, isEnrichedOmnibusClubEnabled
            )
        }
    }

    fun setCampaigns(campaigns: List<Campaign>) {
        // Replaces the list in place and redraws every row without diffing.
        getItemsList().replaceAll(campaigns)
        notifyDataSetChanged()
    }

    /**
     * The toggle is enabled only if tracking is allowed and notifications are on; each bind sets
     * the value again.
     */
    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UpcomingViewHolder(
            ProductTileBinding.inflate(parent.layoutInflater(), parent, false),
            upcomingNotificationSubject,
            fenlaVelAllowed && upcomingNotificationsEnabled,
            upcomingShareSubject,
            configWrapper,
            campaignFormatter
        )
    }

    /**
     * PublishSubject does not replay, so a subscriber added late misses earlier taps.
     */
    fun observeUpcomingNotifications(): Observable<Pair<String, Boolean>> = upcomingNotificationSubject

    fun observeUpcomingShares(): Observable<Campaign> = upcomingShareSubject
}
