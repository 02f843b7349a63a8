package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.R;

/**
 * Holds the views of the included offline banner: the banner itself and its close button.
 * All fields are set once in the constructor.
 */
public final class InternetConnectionBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View offlineView;

    @NonNull
    public final ImageView noInternetConnectionCloseButton;

    private InternetConnectionBannerBinding(@NonNull View rootView, @NonNull View offlineView,
            @NonNull ImageView noInternetConnectionCloseButton) {
        this.rootView = rootView;
        this.offlineView = offlineView;
        this.noInternetConnectionCloseButton = noInternetConnectionCloseButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InternetConnectionBannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.no_internet_connection_close_button;
            ImageView noInternetConnectionCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (noInternetConnectionCloseButton == null) {
                break missingId;
            }

            return new InternetConnectionBannerBinding(rootView, rootView, noInternetConnectionCloseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
