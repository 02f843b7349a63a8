package de.draveria.android.cart

import android.os.Bundle
import de.draveria.android.R
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.domain.bambuser.LiveShoppingClosePipController
import javax.inject.Inject

/**
 * Written as missing: the Club cart screen (ActivityModule_ContributeCartActivity and NewsletterLinkResolver name it,
 * NewCartActivity_MembersInjector sets its one field). It holds the cart's navigation host, whose start is CartFragment.
 */
class NewCartActivity : ClubBaseActivity() {

    @Inject
    lateinit var liveShoppingClosePipController: LiveShoppingClosePipController

    override fun onInitialize(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_cart)
    }
}
