/*
 * Shows a web page under a toolbar. onCreate inflates the toolbar layout and sets a titled toolbar
 * whose back icon finishes the activity. It then places a WebViewFragment built from the "url"
 * intent extra into the fragment container.
 */
package de.draveria.android.overlay

import android.os.Bundle
import app.campaign2.R
import app.rating2.WebViewFragment
import app.ui.binding.ToolbarContainerBinding
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setupToolbar

class OverlayActivity : ClubBaseActivity() {

    lateinit var binding: ToolbarContainerBinding

    override fun onInitialize(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun closeScreen() = finish()

    private fun initViews() {
        setupToolbar()
        loadFragment()
    }

    private fun setupToolbar() {
        val title = getString(R.string.commander_club_app_loyalty_item)
        // This call resolves to the imported four-argument setupToolbar, not to this private
        // method, so there is no recursion.
        setupToolbar(this, binding.overlayToolbar, title, R.drawable.icon_wishlist_back)
        binding.overlayToolbar.setNavigationOnClickListener { closeScreen() }
    }

    private fun loadFragment() {
        // This is null when the extra is absent, and it is passed to the fragment unchanged.
        val url: String? = intent.getStringExtra("url")
        val fragment = WebViewFragment.newInstance(url)
        supportFragmentManager.q().q(R.id.fragment_container, fragment).i()
    }
}
