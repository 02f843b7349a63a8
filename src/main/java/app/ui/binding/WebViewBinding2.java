/*
 * Binds a FrameLayout that holds an included error layout, a progress bar and a WebView. inflate
 * builds the layout from ResourceIdsTertiary.webViewScreen and passes it to bind. bind finds the
 * error layout first and wraps it in an ErrorCardBinding straight away, then finds the progress
 * bar and the web view. getRoot returns the root cast to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorCardBinding;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class WebViewBinding2 implements ViewBinding {
    /**
     * Nested binding over the subtree found under webViewError.
     */
    @NonNull
    public final ErrorCardBinding includedLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    private final FrameLayout rootLayout;

    private WebViewBinding2(FrameLayout rootLayout, ErrorCardBinding includedLayout, ProgressBar progressBar, WebView webView) {
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebViewBinding2 bind(View view) {
        int id = ResourceIdsPrimary.webViewError;
        View errorLayout = ViewBindings.findChildViewById(view, id);
        if (errorLayout != null) {
            // The nested bind runs before the remaining lookups. Its work is already done when a
            // later missing view makes this method throw, and an exception it raises itself ends
            // bind at this point.
            ErrorCardBinding includedLayout = ErrorCardBinding.bind(errorLayout);
            id = ResourceIdsPrimary.webViewProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ResourceIdsPrimary.webView;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // The FrameLayout cast is the last step, reached only when all three children
                    // were found.
                    return new WebViewBinding2((FrameLayout) view, includedLayout, progressBar, webView);
                }
            }
        }
        // Example: with the error layout and progress bar present but no WebView, id holds webView
        // and that name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebViewBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the new FrameLayout. A requested attach is
        // done by addView and throws on a null parent.
        View view = layoutInflater.inflate(ResourceIdsTertiary.webViewScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
