/*
 * Binds a linear layout containing an included header, a progress bar, a toolbar and a web view,
 * and can inflate that layout first. bind binds the header include through HeaderBinding before
 * the other lookups, then checks the remaining three children and builds the binding only when all
 * are present. Either inflate overload ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a linear layout with an included header, a progress bar,
 * a toolbar and a web view.
 */
public final class WebBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    /**
     * Nested binding for the included header, created during bind from the include's root view.
     */
    public final HeaderBinding headerBinding;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    private WebBinding(
            LinearLayout root,
            HeaderBinding includeBanner,
            ProgressBar loadingBar,
            Toolbar toolbar,
            WebView pageView) {
        this.rootLayout = root;
        this.headerBinding = includeBanner;
        this.progressBar = loadingBar;
        this.toolbar = toolbar;
        this.webView = pageView;
    }

    public static WebBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.webHeader;
        View bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView != null) {
            // The header is bound before the progress bar is even looked up, so its binding is
            // built even when a later child turns out to be missing and the outer bind throws.
            HeaderBinding includeBanner = HeaderBinding.bind(bannerView);
            id = ResourceIdsPrimary.progressBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar != null) {
                id = ResourceIdsPrimary.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ResourceIdsPrimary.webView;
                    WebView pageView = ViewBindings.findChildViewById(rootView, id);
                    if (pageView != null) {
                        return new WebBinding(
                                (LinearLayout) rootView,
                                includeBanner,
                                loadingBar,
                                toolbar,
                                pageView);
                    }
                }
            }
        }

        // id holds the first id whose lookup returned null: webHeader, progressBar, toolbar or
        // webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static WebBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    public static WebBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsTertiary.web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
