/*
 * Binds one selection row. inflate builds the row from its layout and passes the root to bind,
 * which requires the label and warning label children and throws if either is absent. The row's
 * root is exposed twice, through getRoot and as selectionRoot, and both are the same LinearLayout
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.R;

/**
 * Holds the views of one row of the selection sheet: the row itself, its label and its warning label.
 * All fields are set once in the constructor.
 */
public final class SelectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout selectionRoot;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView warningLabel;

    private SelectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectionRoot,
            @NonNull TextView label, @NonNull TextView warningLabel) {
        this.rootView = rootView;
        this.selectionRoot = selectionRoot;
        this.label = label;
        this.warningLabel = warningLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand only when asked. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The label is checked before warning_label, so with both absent the reported id is
            // the label's.
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.warning_label;
            TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
            if (warningLabel == null) {
                break missingId;
            }

            // selectionRoot is the root cast, not a child lookup, so it can never be missing. A
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout selectionRoot = (LinearLayout) rootView;
            return new SelectionItemBinding((LinearLayout) rootView, selectionRoot, label, warningLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
