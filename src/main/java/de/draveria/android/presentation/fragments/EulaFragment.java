/*
 * Shows a web page in a WebView under a toolbar whose title and URL path come from the fragment
 * arguments. The URL uses https and the host HostResolver returns, with the device type and app
 * version as query parameters. The toolbar's close icon does one of two things. If the fragment
 * was created with fromParentFragment true, it tells the parent fragment to close. Otherwise it
 * passes a back press to the activity. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package de.draveria.android.presentation.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.draveria.android.FontUtils;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.web.UserWebPagesClient;

public class EulaFragment extends Fragment implements View.OnClickListener{

    private static final String EXTRA_URL_PATH = "extra_path";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_PARENT_FRAGMENT = "extra_parent_fragment";
    @Nullable @BindView(R.id.webview) WebView webView;
    @Nullable @BindView(R.id.progressBar) ProgressBar progressBar;
    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
    private Unbinder unbinder;

    /**
     * All three values go into the arguments Bundle, so onCreateView and onClick read them from
     * there rather than from fields.
     */
    public static @NonNull EulaFragment newInstance(String title, String urlPath, boolean fromParentFragment) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_URL_PATH, urlPath);
        args.putBoolean(EXTRA_PARENT_FRAGMENT, fromParentFragment);
        EulaFragment fragment = new EulaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_eula, container, false);
        unbinder = ButterKnife.bind(this, root);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(this);

        toolbar.setTitle(getArguments().getString(EXTRA_TITLE));
        String subPath = getArguments().getString(EXTRA_URL_PATH);

        // Uri.Builder keeps path and query as separate parts, so setting the path after the query
        // parameters still places it before the query in the result.
        String finalUrl = new Uri.Builder().scheme("https").authority(HostResolver.getHost(getContext()))
                .appendQueryParameter("device", DeviceManager.getCurrentDeviceType(getContext()))
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(getContext()))
                .path(subPath).toString();

        webView.loadUrl(finalUrl);
        // Scripts on the page may run but may not open windows on their own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebViewClient(new UserWebPagesClient(getContext()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar stays visible until the first page finishes loading. After
                // onDestroyView has unbound the views, a page that still finishes finds it null.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        FontUtils.applyFontForToolbarTitle(toolbar);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView a no-op instead of an unbind
        // exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View view) {
        // A missing flag counts as false and leads to the back press.
        if(getArguments().getBoolean(EXTRA_PARENT_FRAGMENT, false)) {
            // With the flag set, the parent must implement OnCloseClickListener or the cast
            // throws; with no parent, getParentFragment returns null and nothing happens.
            OnCloseClickListener closeClickListener = (OnCloseClickListener) getParentFragment();
            if (closeClickListener != null) {
                closeClickListener.onClose();
            }
        } else {
            getActivity().onBackPressed();
        }
    }

    public interface OnCloseClickListener {
        void onClose();
    }
}
