/*
 * Supplies three fixed rating and feedback pages to a state-saving fragment pager, one per tab
 * position.
 */
package app.home3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import app.rating2.FeedbackFragment
import app.rating2.HelpDialogFragment
import app.rating2.RatingReviewFragment

class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FeedbackFragment()
            1 -> RatingReviewFragment()
            2 -> HelpDialogFragment()
            else -> Fragment()
        }
    }

    /**
     * This must equal the number of real positions handled in getItem.
     */
    override fun getCount(): Int {
        return 3
    }
}
