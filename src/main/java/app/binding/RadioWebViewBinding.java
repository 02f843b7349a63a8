/*
 * Collects sixteen looked-up views plus the ConstraintLayout root into public final fields. The
 * views include two radio buttons with images, two frames, two guidelines, several text views, a
 * RadioGroup, a submit button, a progress bar and a WebView. inflate inflates detached, optionally
 * attaches, and calls bind. bind finds each view in the same order as the constructor's parameters
 * and stops at the first one missing, so the error names the earliest absent ID in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class RadioWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final FrameLayout webFrame;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView footerView;

    /**
     * The same object as formLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow bind's lookup order, not the field order above. Several share a type, such
     * as the two RadioButtons, two ImageViews, two Guidelines, two FrameLayouts and three
     * TextViews, so a swapped argument still compiles and silently binds the wrong view.
     */
    private RadioWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton firstRadioButton,
            @NonNull ImageView firstImage,
            @NonNull ConstraintLayout middleLayout,
            @NonNull TextView titleView,
            @NonNull FrameLayout firstFrame,
            @NonNull RadioButton secondRadioButton,
            @NonNull ImageView secondImage,
            @NonNull Guideline topGuideline,
            @NonNull TextView captionView,
            @NonNull TextView footerView,
            @NonNull ProgressBar progressBar,
            @NonNull RadioGroup radioGroup, @NonNull Button submitButton,
            @NonNull ConstraintLayout formLayout, @NonNull Guideline endGuideline,
            @NonNull WebView webView,
            @NonNull FrameLayout webFrame) {
        this.rootView = rootView;
        this.firstRadioButton = firstRadioButton;
        this.firstImage = firstImage;
        this.middleLayout = middleLayout;
        this.titleView = titleView;
        this.firstFrame = firstFrame;
        this.secondRadioButton = secondRadioButton;
        this.secondImage = secondImage;
        this.topGuideline = topGuideline;
        this.captionView = captionView;
        this.footerView = footerView;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.endGuideline = endGuideline;
        this.webView = webView;
        this.webFrame = webFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflation detached, with parent used only for layout params.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.radioWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id and then looks the view up; on a null result the labeled block is
            // left with id still naming that view. For instance, if every view up to topGuideline
            // exists but captionText does not, the message names the captionText resource.
            id = IdRes.firstRadioButton;
            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = IdRes.firstImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdRes.middleLayout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The view under IdRes.optionsTitle becomes titleView. Local names here differ from
            // the field names, so match them through the constructor call.
            id = IdRes.optionsTitle;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = IdRes.firstFrame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = IdRes.secondRadioButton;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = IdRes.secondImage;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = IdRes.topGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = IdRes.captionText;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = IdRes.bottomText;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = IdRes.progressBar;
            // If this ID occurs more than once below the root, the first match the search reaches
            // is returned.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = IdRes.submitButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // formLayout is the root itself. It is cast rather than searched for, because
            // findChildViewById only looks below rootView.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

            id = IdRes.endGuideline;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = IdRes.webView;
            // The WebView is only bound here; nothing in this class configures its settings or
            // loads content.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = IdRes.webFrame;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            return new RadioWebViewBinding((ConstraintLayout) rootView, radioButton1, imageView,
                    layout, textView, frameLayout, radioButton2, imageView2, guideline, textView2,
                    textView3, progressBar, radioGroup, button, constraintLayout2, guideline1, webView, frameLayout1);
        }
        // The ID left in id is converted to its resource name for the exception text. An ID that
        // is not a known resource makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
