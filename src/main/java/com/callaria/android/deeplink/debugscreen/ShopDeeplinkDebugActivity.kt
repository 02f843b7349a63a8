/*
 * Lists the debug links and, when a row is clicked, joins the host typed into the search field
 * with that row's path. It returns the result to the calling screen and closes. If the field is
 * empty, it shows a toast and stays open.
 */
package com.callaria.android.deeplink.debugscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.callaria.android.base.ShopBaseActivity
import app.binding2.SearchResultsBinding

class ShopDeeplinkDebugActivity : ShopBaseActivity(), DeeplinkDebugAdapter.OnLinkClickListener {

    lateinit var binding: SearchResultsBinding

    private val deepLinkAdapter by lazy { DeeplinkDebugAdapter(this) }

    override fun onLinkClick(path: String) {
        val host = binding.searchField.text.toString()
        // Only an empty field is rejected; whitespace or a malformed host passes through
        // unchanged.
        if (host.isEmpty()) {
            Toast.makeText(this, "Please enter a valid host", Toast.LENGTH_SHORT).apply { show() }
            return
        }
        // Plain concatenation with no separator: host "abc" and path "/brands/" give
        // "abc/brands/".
        val fullUrl = "$host$path"
        // The caller reads the URL from the "DebugDeeplinkUrl" extra.
        setResult(
            RESULT_OK,
            Intent().putExtra("DebugDeeplinkUrl", fullUrl),
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar, title = "Deeplink Debug")

        // The adapter is attached before the list is submitted, so the first diff already has a
        // RecyclerView to draw into.
        binding.recyclerView.adapter = deepLinkAdapter
        deepLinkAdapter.submitList(DeeplinkDebugItems.getItems())
    }

    companion object
}
