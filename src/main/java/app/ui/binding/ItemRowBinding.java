/*
 * Binds a linear layout holding an icon and an included sub-layout handled by SwitcherBinding, and
 * can inflate that layout first. bind resolves the icon, then the include, then builds the nested
 * binding, so the outer binding exists only when both children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a linear layout with an icon and an included
 * {@link SwitcherBinding}.
 */
public final class ItemRowBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final ImageView icon;
    public final SwitcherBinding contentBinding;
    /**
     * The root layout itself; bind stores the same cast root here and in rootLayout.
     */
    public final LinearLayout container;

    private ItemRowBinding(
            LinearLayout root,
            ImageView imageView,
            LinearLayout layout,
            SwitcherBinding include5) {
        this.rootLayout = root;
        this.icon = imageView;
        this.container = layout;
        this.contentBinding = include5;
    }

    public static ItemRowBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.itemRowIcon;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The root is cast after the icon is found but before the include lookup, so a root
            // that is not a LinearLayout throws ClassCastException at this point rather than the
            // missing-view exception.
            LinearLayout layout = (LinearLayout) rootView;
            id = ResourceIdsPrimary.itemRowContent;
            View include5 = ViewBindings.findChildViewById(rootView, id);
            if (include5 != null) {
                SwitcherBinding include5Binding =
                        SwitcherBinding.bind(include5);
                return new ItemRowBinding(
                        (LinearLayout) rootView,
                        imageView,
                        layout,
                        include5Binding);
            }
        }

        // On failure, id holds itemRowIcon or itemRowContent, whichever lookup returned null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ItemRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so bind receives the linear layout itself; addView then
        // attaches it when requested.
        View root = inflater.inflate(ResourceIdsTertiary.itemRow, parent, false);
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
