/*
 * Binds a frame layout whose single required child is an included layout handled by
 * SwitcherBinding, and can inflate that layout before binding it. inflate produces the view and
 * hands it to bind, which stores the root together with the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a frame layout that includes a {@link SwitcherBinding}.
 */
public final class ContentFrameBinding implements ViewBinding {

    private final FrameLayout rootLayout;

    public final SwitcherBinding contentBinding;

    private ContentFrameBinding(FrameLayout root, SwitcherBinding bindingContainer) {
        this.rootLayout = root;
        this.contentBinding = bindingContainer;
    }

    /**
     * Only one child is required, so id never changes; if the include is absent, the exception
     * names contentFrameContent.
     */
    public static ContentFrameBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.contentFrameContent;
        View includeContainers = ViewBindings.findChildViewById(rootView, id);
        if (includeContainers != null) {
            SwitcherBinding bindingContainer =
                    SwitcherBinding.bind(includeContainers);
            return new ContentFrameBinding((FrameLayout) rootView, bindingContainer);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ContentFrameBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so the returned view is the frame layout itself, which
        // bind casts; any attaching is done by hand afterwards.
        View root = inflater.inflate(ResourceIdsTertiary.contentFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
