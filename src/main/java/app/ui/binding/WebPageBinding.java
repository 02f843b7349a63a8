/*
 * Binds a page built on a LinearLayout root with an included card layout, a progress bar, a
 * toolbar and a web view. inflate loads the layout and bind finds the four children by id. bind
 * wraps the included layout's root in a nested CardItemBinding before looking up the rest, and
 * builds the instance only when all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class WebPageBinding implements ViewBinding{

    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding, not a view: created by CardItemBinding.bind on the child with the
     * includedLayout id.
     */
    @NonNull
    public final CardItemBinding includedLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    private WebPageBinding(@NonNull LinearLayout rootView,
                            @NonNull CardItemBinding includedLayout,
                            @NonNull ProgressBar progressBar,
                            @NonNull Toolbar toolbar,
                            @NonNull WebView webView) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. addView attaches the root on request and
        // needs a non-null parent then.
        View root = inflater.inflate(ResourceIdsTertiary.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            id = ResourceIdsPrimary.includedLayout;
            // Fetched as a plain View since it is only handed to CardItemBinding.bind.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Runs before the other three lookups, so anything CardItemBinding.bind throws
            // surfaces before a later missing id could be reported.
            CardItemBinding _includedLayout = CardItemBinding.bind(includedLayout);
            id = ResourceIdsPrimary.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all lookups pass. A root of another type
            // then throws ClassCastException.
            return new WebPageBinding((LinearLayout) rootView, _includedLayout, progressBar,
                    toolbar, webView);
        }
        // With every child except webView present, id holds webView here and that resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
