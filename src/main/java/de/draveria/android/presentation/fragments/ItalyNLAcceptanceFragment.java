/*
 * Shows the privacy policy page in a WebView next to an accept and a decline radio choice, and
 * reports the choice to the hosting activity. newInstance stores a source value in the arguments.
 * onCreateView binds the views, loads the page and wires up the toolbar and radio group. register,
 * bound to the register button, passes the choice and that source to the activity if the activity
 * implements OnItalyPrivacyConfirmation. Views are bound in onCreateView and unbound in
 * onDestroyView, and the screen and the clicks are reported to DraveriaTracker.
 */
package de.draveria.android.presentation.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.draveria.android.FontUtils;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.web.DraveriaWebPage;

public class ItalyNLAcceptanceFragment extends Fragment {

    /**
     * Screen name sent to DraveriaTracker in onStart, so it is reported each time the fragment
     * starts.
     */
    private static final String GA_SCREEN_ITALY_ADDITIONAL_REGISTRATION_STEP = "italy_additional_registration_screen";

    /**
     * Argument key for the source. DRAVERIA and SOCIAL are the values meant for it, but
     * newInstance does not check what it is given.
     */
    public static final String SOURCE_ID = "source_id";
    public static final int DRAVERIA = 1;
    public static final int SOCIAL = 2;


    /**
     * Every bound view is optional in the binding and becomes null once onDestroyView has unbound
     * it.
     */
    @Nullable @BindView(R.id.webView) WebView webView;
    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
    @Nullable @BindView(R.id.radio_group) RadioGroup radioGroup;
    @Nullable @BindView(R.id.accept_radioButton) RadioButton acceptRadioButton;
    @Nullable @BindView(R.id.dont_accept_radioButton) RadioButton dontAcceptRadioButton;
    @Nullable @BindView(R.id.register_button) Button registerButton;
    @Nullable @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Set in onAttach only when the activity implements the interface; while it stays null,
     * register does nothing.
     */
    private OnItalyPrivacyConfirmation onItalyPrivacyConfirmation;
    private Unbinder unbinder;

    @NonNull
    public static ItalyNLAcceptanceFragment newInstance(int source) {
        Bundle args  = new Bundle();
        args.putInt(SOURCE_ID, source);
        ItalyNLAcceptanceFragment fragment = new ItalyNLAcceptanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is tested, not the context argument, so a parent fragment that implements
        // the interface is never picked up.
        if (getActivity() instanceof OnItalyPrivacyConfirmation) {
            onItalyPrivacyConfirmation = (OnItalyPrivacyConfirmation) getActivity();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_italy_nl_acceptance, container, false);
        unbinder = ButterKnife.bind(this, view);
        String host = HostResolver.getHost(getActivity());
        String url = new Uri.Builder()
                .scheme("https")
                .authority(host)
                .appendQueryParameter("device", DeviceManager.getCurrentDeviceType(getActivity()))
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(getActivity()))
                .path(DraveriaWebPage.PRIVACY_POLICY.getPath()).toString();
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // The progress bar is hidden once a page finishes loading. Nothing here shows it again.
        // After onDestroyView has unbound the views, a page that still finishes finds it null.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The back arrow hands navigation to the activity's own back handling.
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        acceptRadioButton.setTypeface(FontUtils.loadFont(getContext(), R.font.font_regular));
        dontAcceptRadioButton.setTypeface(FontUtils.loadFont(getContext(), R.font.font_light));
        // Each change of the checked button sends one tracker event for the chosen button, then
        // enables the register button and makes it fully opaque; nothing here disables it again.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.accept_radioButton) {
                DraveriaTracker.sendItalyTwoStepsAcceptClick(getActivity());
            }
            if (checkedId == R.id.dont_accept_radioButton) {
                DraveriaTracker.sendItalyTwoStepsDontAcceptClick(getActivity());
            }
            registerButton.setEnabled(true);
            registerButton.setAlpha(1.0f);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DraveriaTracker.startActivityTracking(getActivity(), GA_SCREEN_ITALY_ADDITIONAL_REGISTRATION_STEP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.register_button)
    public void register() {
        // Without a listener the click is ignored entirely, including the save-click tracking.
        if (null != onItalyPrivacyConfirmation) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, which also gives false.
            boolean isAccepted = radioGroup.getCheckedRadioButtonId() == R.id.accept_radioButton;
            // newInstance always sets SOURCE_ID. If the argument were missing, getInt would return
            // 0, which is neither DRAVERIA nor SOCIAL.
            onItalyPrivacyConfirmation.onConfirm(isAccepted, getArguments().getInt(SOURCE_ID));
            DraveriaTracker.sendItalyTwoStepsSaveClick(getActivity());
        }
    }

    /**
     * Implemented by the hosting activity; subscribed is true only for the accept choice, and
     * source is the value passed to newInstance.
     */
    public interface OnItalyPrivacyConfirmation {
        void onConfirm(boolean subscribed, int source);
    }
}
