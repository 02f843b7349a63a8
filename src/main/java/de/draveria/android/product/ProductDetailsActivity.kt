package de.draveria.android.product

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.domain.braze.BrazeLogger
import javax.inject.Inject
import res.R

/**
 * Written as missing (named by its injector, ActivityModule_ContributeNewProductDetailsActivity's
 * subcomponent, and ProductDetailsActivity_MembersInjector): the Club product page's host. Its graph
 * opens ProductDetailsFragment with the activity's extras as the page's arguments (ProductDetailsFragmentArgs).
 */
class ProductDetailsActivity : ClubBaseActivity() {

    @Inject
    lateinit var brazeLogger: BrazeLogger

    override fun onInitialize(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_product_details)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.club_pdp_navigation, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.pdp_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
