/*
 * Loads a web page into a WebView inside an inflated sheet and, once the page has finished
 * loading, moves that sheet into an expanded BottomSheetDialog. The constructor does all the work:
 * it attaches the sheet to the given parent for a while, configures the WebView and loads the URL
 * with device and app version query parameters added, and installs clients that show the dialog
 * when the page finishes and close it when the page closes its window. closeSheet() dismisses the
 * dialog and is also bound to the close button.
 */
package de.draveria.android.presentation.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.ShareChannel;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.web.DraveriaSharingInterface;
import de.draveria.android.domain.web.DraveriaWebViewClient;

import java.util.Map;

public class DialogBuilder {

    @Nullable
    @BindView(R.id.dialog_webview)
    WebView mWebView;

    @Nullable
    @BindView(R.id.parent_layout)
    View parentView;

    /**
     * Stays null until a finished page shows the dialog, which is why closeSheet checks it first.
     */
    private BottomSheetDialog mBottomSheetDialog;

    @OnClick(R.id.button_close)
    public void closeSheet() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    public DialogBuilder(@NonNull final Activity activity, @NonNull final ViewGroup parent, final String url, Map<String, ShareChannel> shareChannels) {
        final View sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_layout, parent,  false);
        // The sheet sits in the parent while the page loads and is taken out again before the
        // dialog adopts it.
        parent.addView(sheetView);

        ButterKnife.bind(this, sheetView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends device and appVersion after any query the URL already has, and the existing
        // parameters are kept.
        String dialogUrl = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("device", DeviceManager.getCurrentDeviceType(activity))
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(activity))
                .toString();
        mWebView.loadUrl(dialogUrl);
        // Page scripts reach this object under the name DraveriaSharingInterface.
        mWebView.addJavascriptInterface(new DraveriaSharingInterface(activity), "DraveriaSharingInterface");
        mWebView.setWebViewClient(new DraveriaWebViewClient(activity){
            @Override
            public void onPageFinished(@NonNull WebView view, String url) {
                // If Utils.canShowDialog rejects the activity, the sheet stays in the parent and
                // no dialog is created, so closeSheet does nothing.
                if (Utils.canShowDialog(activity)) {
                    // A view can have only one parent, so it must leave the parent before
                    // setContentView, or Android throws IllegalStateException.
                    parent.removeView(sheetView);
                    parentView.setVisibility(View.VISIBLE);
                    mBottomSheetDialog = new BottomSheetDialog(activity);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.show();
                    view.clearCache(true);
                    // After setContentView the sheet's parent is the dialog's bottom sheet
                    // container, which carries the BottomSheetBehavior used to force the expanded
                    // state.
                    BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onCloseWindow(WebView window) {
                // A page script that closes its window also dismisses the sheet.
                closeSheet();
                super.onCloseWindow(window);
            }
        });
    }
}
