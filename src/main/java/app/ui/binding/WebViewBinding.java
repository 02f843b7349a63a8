/*
 * Gives typed access to an ImageView and a WebView inside a FrameLayout root. Either inflate
 * overload produces the root and calls bind. bind finds webImage, then webView, and throws
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class WebViewBinding implements ViewBinding {
    /**
     * Same FrameLayout object as rootView.
     */
    public final FrameLayout container;
    public final ImageView image;
    private final FrameLayout rootView;
    public final WebView webView;

    private WebViewBinding(FrameLayout rootView, ImageView image, FrameLayout container, WebView webView) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.webView = webView;
    }

    public static WebViewBinding bind(View rootView) {
        int i = ResourceIdsPrimary.webImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // The cast comes after the image is found but before the WebView lookup. A wrong root
            // type therefore fails with ClassCastException even if webView is also missing.
            FrameLayout frameLayout = (FrameLayout) rootView;
            i = ResourceIdsPrimary.webView;
            WebView webView2 = (WebView) ViewBindings.findChildViewById(rootView, i);
            if (webView2 != null) {
                return new WebViewBinding(frameLayout, imageView, frameLayout, webView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the root gets no layout params generated from a parent and is left
     * detached.
     */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps bind working on the inflated root. Attaching it afterwards needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIdsTertiary.webContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
