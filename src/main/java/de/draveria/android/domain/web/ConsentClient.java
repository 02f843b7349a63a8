package de.draveria.android.domain.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import de.draveria.android.HostResolver;

/**
 * WebView client for the consent overlay. Links on the shop host load in the same view, and every
 * other link is handed to an outside app, when one handles it.
 */
public class ConsentClient extends DraveriaClient {

    public ConsentClient(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final String url) {
        // mailto links go to openMailTo and never reach the WebView.
        if (url.startsWith("mailto:")) {
            openMailTo(url);
            return true;
        }
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if (isUrlFromConsentOverlay(host)) {
            view.loadUrl(url);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                getContext().startActivity(intent);
            }

        }
        // Always true, so the WebView never follows a link on its own.
        return true;
    }

    /**
     * A URL with no host, such as an opaque URI, yields null and is treated as outside.
     */
    private boolean isUrlFromConsentOverlay(@Nullable final String host) {
        return host != null && host.equals(HostResolver.getHost(getContext()));
    }

}
