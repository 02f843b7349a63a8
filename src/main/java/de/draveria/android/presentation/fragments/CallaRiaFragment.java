/*
 * Shows a single shop-now button that opens another app by its package name, or a store or web
 * link when that app is not installed. The click handler picks the launch target, starts it, and
 * then posts a CallaRiaClickEvent on the default EventBus.
 */
package de.draveria.android.presentation.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.deeplinking.ExternalUriBuilder;
import de.draveria.android.transport.CallaRiaClickEvent;

public class CallaRiaFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_callaria, container, false);
        // Wires the shop_now_btn click to shopNow() through the matching view binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.shop_now_btn)
    public void shopNow() {
        String packageName = getString(R.string.draveria_now_package_name);
        Context context = getContext();
        // A fragment without a host has no context, so the click then does nothing and no event is
        // posted.
        if (context == null) {
            return;
        }

        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and only then is the fallback built.
        if (intent == null) {
            intent = callaRiaIntent(context, packageName);
        }
        startActivity(intent);
        EventBus.getDefault().post(new CallaRiaClickEvent());
    }

    /**
     * The package name is formatted into the google_play_uri string for the store branch, while
     * the web branch builds its target from callaria_base_url alone.
     */
    private Intent callaRiaIntent(Context context, String packageName) {
        // Swiss users go to the Play Store, everyone else to the web target
        if ("ch".equals(Utils.getCurrentLocaleName(context))) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_uri, packageName)));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = ExternalUriBuilder.generateCallaRiaTarget(getString(R.string.callaria_base_url));
            intent.setData(uri);
            return intent;
        }
    }
}
