package com.callaria.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import res.R
import widget.R as WidgetR

/**
 * {@link SearchView} that also submits empty queries to the registered
 * {@link OnQueryTextListener}.
 */
class EmptyQuerySearchView : SearchView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Nullable because findViewById returns null when the close button is not in the layout.
     */
    fun getClearButton(): ImageView? {
        return findViewById(WidgetR.id.search_close_btn)
    }

    fun getSearchSrcTextView(): SearchView.SearchAutoComplete {
        return findViewById(R.id.search_src_text)
    }

    companion object {
        /*
            * Called when the user hits the search button on the keyboard
            */
        private fun handleEditorAction(
            listener: OnQueryTextListener?,
            view: EmptyQuerySearchView,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // guard against empty queries as well
            return notifyQuerySubmitted(listener, view, v, actionId, event)
        }

        /**
         * actionId and event are ignored: any editor action submits the current query, including
         * an empty one.
         */
        private fun notifyQuerySubmitted(
            listener: OnQueryTextListener?,
            view: EmptyQuerySearchView,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            val text = view.query.toString()
            listener?.onQueryTextSubmit(text)
            // Returning true consumes the action, so no other handling of the editor action runs.
            return true
        }
    }

    override fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        super.setOnQueryTextListener(listener)

        // override action listener for empty queries to be pushed to registered listeners
        val autoComplete =
            findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text) as SearchView.SearchAutoComplete
        // Replaces the editor action listener on each call, binding the newly set listener;
        // setting null leaves a hook that submits to nobody.
        autoComplete.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(listener, this, v, actionId, event)
        }
    }
}
