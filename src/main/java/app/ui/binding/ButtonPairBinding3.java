/*
 * Holds typed references to the two buttons of a LinearLayout-rooted button-pair layout. Callers
 * either inflate the layout, which passes the new view to bind, or call bind on a view they
 * already have. bind looks up both buttons and throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonPairBinding3 implements ViewBinding {

    private final LinearLayout root;
    public final Button primary;
    public final Button secondary;

    private ButtonPairBinding3(
            @NonNull LinearLayout root,
            @NonNull Button primary,
            @NonNull Button secondary) {

        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }

    @NonNull
    public static ButtonPairBinding3 bind(@NonNull View rootView) {
        // id is reassigned before each required lookup, so when a lookup returns null the
        // exception below names that view. primary_button is checked first, so if both buttons are
        // missing only primary_button is reported.
        int id = R.id.primary_button;
        Button primary = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primary != null) {
            id = R.id.secondary_button;
            Button secondary = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondary != null) {
                return new ButtonPairBinding3((LinearLayout) rootView, primary, secondary);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ButtonPairBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but not attached to it, so the parent can
        // still supply layout params for the root. The view joins the parent only through addView,
        // and only when asked.
        View v = inflater.inflate(R.layout.view_button_pair_3, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
