/*
 * Tells DiffUtil how two campaign lists differ. Rows count as the same item when their ids match.
 * They count as unchanged only when the Campaign objects are equal.
 */
package de.draveria.android.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

import de.draveria.domain.entities.campaign.Campaign

import java.util.ArrayList

class CampaignListDiffCallback(
        private val oldList: List<Campaign>,
        private val newList: ArrayList<Campaign>
        ) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
