/*
 * Binds the discovery_overlay layout to typed view fields. inflate builds the view tree and hands
 * it to bind, which looks for five required children under the root. bind stops at the first child
 * that is absent and throws with its resource name; otherwise it builds an instance. The root
 * itself becomes the content field, so it is cast rather than looked up, and it must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.draveria.shared.view.ProgressButton;

/**
 * The discovery overlay's views (DiscoveryOverlayDialogFragment): content is the root, every view
 * is required.
 */
public final class ProductDetailBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ProgressButton continueButton;
    @NonNull
    public final TextView errorMessage;

    private ProductDetailBinding3(@NonNull LinearLayout content, @NonNull ImageView closeIcon,
            @NonNull TextView titleText, @NonNull CheckBox checkBox,
            @NonNull ProgressButton continueButton, @NonNull TextView errorMessage) {
        this.content = content;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.continueButton = continueButton;
        this.errorMessage = errorMessage;
    }

    @NonNull
    public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for parent
        // without adding the view; the add happens next, only when asked. With attachToParent
        // true, parent must not be null, since addView is called on it.
        View v = inflater.inflate(R.layout.discovery_overlay, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ProductDetailBinding3 bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the first missing view. For
        // example, if titleText is absent, the block exits right after closeIcon is found, and the
        // message names titleText's resource.
        missingId: {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.continueButton;
            ProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null; a root that is not a
            // LinearLayout fails here with ClassCastException instead.
            return new ProductDetailBinding3((LinearLayout) rootView, closeIcon, titleText, checkBox,
                continueButton, errorMessage);
        }
        // getResourceName turns the stored int into the package-qualified resource name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return content;
    }
}
