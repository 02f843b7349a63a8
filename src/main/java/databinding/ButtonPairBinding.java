/*
 * Binds the rvp_clear_all_sheet layout, whose ids come from the R class in package common, into an
 * immutable holder. It holds a LinearLayout root, one ImageView and two Buttons. inflate builds
 * the tree and passes the root to bind. bind looks up the three children by id, in order, and
 * throws a NullPointerException naming the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.R;

/**
 * Holds the views of the recently viewed products' clear-all sheet: its close icon and its confirm and
 * cancel buttons. All fields are set once in the constructor.
 */
public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rvpClearAllCloseIcon;

    @NonNull
    public final Button rvpClearAllConfirmButton;

    @NonNull
    public final Button rvpClearAllCancelButton;

    private ButtonPairBinding(@NonNull LinearLayout rootView, @NonNull ImageView rvpClearAllCloseIcon,
            @NonNull Button rvpClearAllConfirmButton, @NonNull Button rvpClearAllCancelButton) {
        this.rootView = rootView;
        this.rvpClearAllCloseIcon = rvpClearAllCloseIcon;
        this.rvpClearAllConfirmButton = rvpClearAllConfirmButton;
        this.rvpClearAllCancelButton = rvpClearAllCancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload: pass null and false to get an unattached root, or a parent and
     * true to have the root added to that parent.
     */
    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the sheet's own LinearLayout; adding it to
        // parent is a separate step.
        View root = inflater.inflate(R.layout.rvp_clear_all_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // id holds the current lookup, so the message after a break names the view that was
            // missing.
            id = R.id.rvp_clear_all_close_icon;
            ImageView rvpClearAllCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (rvpClearAllCloseIcon == null) {
                break missingId;
            }
            id = R.id.rvp_clear_all_confirm_button;
            Button rvpClearAllConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (rvpClearAllConfirmButton == null) {
                break missingId;
            }
            id = R.id.rvp_clear_all_cancel_button;
            Button rvpClearAllCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (rvpClearAllCancelButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ButtonPairBinding((LinearLayout) rootView, rvpClearAllCloseIcon, rvpClearAllConfirmButton,
                    rvpClearAllCancelButton);
        }
        // Only reached through a break, when id still holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
