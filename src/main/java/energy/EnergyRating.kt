/*
 * Maps each energy efficiency label A to G onto one singleton that holds two drawable resource
 * ids, pdpLabel and plpLabel, where the plpLabel drawable is the _min variant of the same rating.
 */
package energy

import androidx.annotation.DrawableRes
import com.callaria.android.domain.entity.EnergyEfficiencyLabel
import resources.R

/**
 * The private constructor means the seven nested objects are the only instances, so ratings can be
 * compared by identity.
 */
sealed class EnergyRating private constructor(@DrawableRes val pdpLabel: Int, @DrawableRes val plpLabel: Int) {

    object RatingA : EnergyRating(R.drawable.rating_a, R.drawable.rating_a_min)
    object RatingB : EnergyRating(R.drawable.rating_b, R.drawable.rating_b_min)
    object RatingC : EnergyRating(R.drawable.rating_c, R.drawable.rating_c_min)
    object RatingD : EnergyRating(R.drawable.rating_d, R.drawable.rating_d_min)
    object RatingE : EnergyRating(R.drawable.rating_e, R.drawable.rating_e_min)
    object RatingF : EnergyRating(R.drawable.rating_f, R.drawable.rating_f_min)
    object RatingG : EnergyRating(R.drawable.rating_g, R.drawable.rating_g_min)

    companion object {

        /**
         * The when has no else branch, so adding a label constant breaks compilation until it is
         * mapped here.
         */
        fun forLabel(label: EnergyEfficiencyLabel): EnergyRating = when (label) {
            EnergyEfficiencyLabel.A -> RatingA
            EnergyEfficiencyLabel.B -> RatingB
            EnergyEfficiencyLabel.C -> RatingC
            EnergyEfficiencyLabel.D -> RatingD
            EnergyEfficiencyLabel.E -> RatingE
            EnergyEfficiencyLabel.F -> RatingF
            EnergyEfficiencyLabel.G -> RatingG
        }
    }
}
