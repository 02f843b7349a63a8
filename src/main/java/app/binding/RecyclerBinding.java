/*
 * Binds a ConstraintLayout root with an icon, a title and a RecyclerView into public final fields.
 * inflate inflates detached and may attach before calling bind. bind finds the three children in
 * order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * iconView and container are declared below getRoot. Java allows final fields anywhere in the
     * class, but each must still be assigned exactly once in this constructor.
     */
    private RecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final ImageView iconView;

    /**
     * Holds the root again, since bind passes the same cast view for rootView and container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.recyclerScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.iconImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = IdRes.listTitle;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

            id = IdRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. listView gets no adapter or layout
            // manager here, so the caller must supply them.
            return new RecyclerBinding((ConstraintLayout) rootView, imageView, textView, constraintLayout2, recyclerView);
        }
        // id holds whichever of the three IDs failed; its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
