/*
 * Binds a layout whose root is itself a HeaderBarBannerView, so there are no children to find.
 * inflate loads the layout, and bind casts that root into both the private rootView and the public
 * headerBanner field, which therefore name one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.shared.view.HeaderBarBannerView;

import app.campaign2.ResourceIdsTertiary;

public final class HeaderBarBannerBinding implements ViewBinding{

    @NonNull
    private final HeaderBarBannerView rootView;
    @NonNull
    public final HeaderBarBannerView headerBanner;

    private HeaderBarBannerBinding(@NonNull HeaderBarBannerView rootView,
                                    @NonNull HeaderBarBannerView headerBanner) {
        this.rootView = rootView;
        this.headerBanner = headerBanner;
    }

    @Override
    @NonNull
    public HeaderBarBannerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBarBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. addView attaches the root when asked and
        // needs a non-null parent then.
        View root = inflater.inflate(ResourceIdsTertiary.headerBarBanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarBannerBinding bind(@NonNull View rootView) {
        // Reports a null root by name. A root of another type fails later, with ClassCastException
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HeaderBarBannerBinding((HeaderBarBannerView) rootView, (HeaderBarBannerView) rootView);
    }
}
