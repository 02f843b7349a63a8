/*
 * Shows a progress bar while a WebView page loads and hides it once progress reaches 100.
 */
package de.draveria.android.domain.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class DraveriaChromeClient extends WebChromeClient {

    private ProgressBar progressBar;

    public DraveriaChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A null bar makes every progress update a no-op.
        if (this.progressBar == null) {
            return;
        }

        // Only reveals a bar that is GONE, leaving an INVISIBLE bar untouched. At 100, the check
        // below hides the bar.
        if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
