/*
 * Routes navigation inside a magazine WebView. Each override first announces the URL on the event
 * bus and to analytics. It then sends mailto links to the inherited mail handler, and lets the
 * inherited deep-link handler take any URI it can turn into an intent. Magazine pages on the shop
 * host reload with an Android content marker, and everything else is offered to an outside app.
 * Returning true every time means the WebView never loads a URL itself, and only explicit loadUrl
 * calls navigate it.
 */
package de.draveria.android.domain.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import de.greenrobot.event.EventBus;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.transport.PageUrlChangedEvent;

/**
 * WebView client for magazine pages. Magazine URLs on the shop host stay in the view, resolvable deep
 * links are handled in-app, and anything else opens externally when an app handles it.
 */
public class DraveriaMagazineClient extends DraveriaClient {

    @NonNull
    private final String mPathSegmentMagazine;
    private Context mContext;

    public DraveriaMagazineClient(@NonNull final Context context) {
        super(context);
        mPathSegmentMagazine = context.getString(R.string.path_magazine);
        this.mContext = context;
    }

    @Override
    public void onFormResubmission(final WebView view, final Message dontResend, @NonNull final Message resend) {
        resend.sendToTarget();
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final String url) {
        EventBus.getDefault().post(new PageUrlChangedEvent(url));
        DraveriaTracker.sendEventMagazinePageLoad(mContext, url);
        if (url.startsWith("mailto:")) {
            openMailTo(url);
            return true;
        }
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        // Deep links are checked before the host test, so a magazine URL that also resolves as a
        // deep link opens in-app rather than in this view.
        if (mDeepLinkHandler.resolveIntent(uri) != null) {
            mDeepLinkHandler.resolve(uri);
            return true;
        }
        if (isUrlFromMagazine(host, Uri.parse(url).getPath())) {
            view.loadUrl(url + "/?contentVersion=android");
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!mContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                mContext.startActivity(intent);
            }
        }
        return true;
    }

    private boolean isUrlFromMagazine(@Nullable final String host, @Nullable final String path) {
        return host != null && host.equals(HostResolver.getHost(mContext)) && (path != null && path.contains(mPathSegmentMagazine));
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        EventBus.getDefault().post(new PageUrlChangedEvent(url));
    }
}
