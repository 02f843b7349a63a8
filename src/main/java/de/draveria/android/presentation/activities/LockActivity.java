/*
 * Shows the screen a signed-out user sees, with sign up, sign in, Facebook login and shop
 * selection, and moves on once the user is authenticated. Sign-up and sign-in go to
 * IdentityActivity and shop selection goes to ChangeShopActivity, and their results come back
 * through onActivityResult. Any other result is passed to the Facebook CallbackManager, which then
 * calls onSuccess, onCancel or onError. After a Facebook login the token is sent to the backend,
 * the returned user is saved and user configs are fetched again, and an optional consent fragment
 * may appear before leaving. A progress dialog covers each request until the callback that ends it
 * hides it, and navigateForward finishes this activity and starts either the class named in the
 * launching intent or MainActivity.
 */
package de.draveria.android.presentation.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.NavigationHelper;
import de.draveria.android.R;
import de.draveria.android.UserConfigsManager;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.LoginEntity;
import de.draveria.android.data.entities.User;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.ConfigurationsManager;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.fragments.ItalyNLAcceptanceFragment;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConsentConfirmedEvent;
import de.draveria.android.transport.SubscriptionVolleyError;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockActivity extends BaseActivity
        implements FacebookCallback<LoginResult>, ItalyNLAcceptanceFragment.OnItalyPrivacyConfirmation, Injectable {

    private static final String TAG = LockActivity.class.getSimpleName();
    /**
     * Request codes tell the two child activities apart in onActivityResult; a result that does
     * not match one of them with RESULT_OK is handed to Facebook.
     */
    private static final int LOGIN_REQUEST_CODE = 1;
    private static final int SELECT_SHOP_REQUEST_CODE = 2;

    /**
     * Screen name sent with the Facebook login click event.
     */
    public static final String CLOSED_APP_SCREEN = "Closed_App_Screen";

    /**
     * The view fields are package-visible and are filled by LockActivity_ViewBinding during
     * ButterKnife.bind; they are null before binding and after unbind.
     */
    @Nullable
    @BindView(R.id.sign_up_button)
    Button signUpButton;
    @Nullable
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @Nullable
    @BindView(R.id.navigationbar_view)
    View navbarView;
    @Nullable
    @BindView(R.id.fb_login_button)
    Button fbLoginButton;
    @Nullable
    @BindView(R.id.select_country)
    Button selectShopButton;
    @Nullable
    @BindView(R.id.root_layout)
    View snakeBarParent;
    @Nullable
    @BindView(R.id.ic_flag)
    ImageView flagImage;

    @Nullable
    @BindView(R.id.container_content)
    View contentContainer;

    /**
     * Receives Facebook login results; it is created in onCreate and fed from onActivityResult.
     */
    private CallbackManager mFacebookCallbackManager;
    @NonNull
    private List<String> permissions = Arrays.asList("public_profile", "email");
    /**
     * Facebook access token from the last successful login; handleSocialSignUp passes it to the
     * presenter.
     */
    private String mToken;

    /**
     * Created lazily by showProgressDialog and reused for every request.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Set by LockActivity_MembersInjector, which assigns these fields directly, so they cannot be
     * private.
     */
    @Inject
    UserConfigsManager mUserConfigsManager;

    @Inject
    ItalyTwoStepPresenter mItalyTwoStepPresenter;

    @Inject
    ConfigurationsManager mConfigurationsManager;

    /**
     * @return the height difference in pixels
     */
    @TargetApi(17)
    private int getWindowHeightDifference() {
        // getRealMetrics needs API 17, so older devices report no difference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return 0;
        }

        int realHeight;
        int regularHeight;

        // getMetrics gives the height the app can use, leaving out system decorations such as an
        // on-screen navigation bar, while getRealMetrics gives the full panel. For example, 1920
        // real against 1794 usable returns 126. The same DisplayMetrics object is reused, so the
        // first height must be read before the second call overwrites it.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        regularHeight = metrics.heightPixels;
        display.getRealMetrics(metrics);
        realHeight = metrics.heightPixels;

        if (realHeight > regularHeight)
            return realHeight - regularHeight;

        return 0;
    }

    /**
     * Returns true only when the display has extra hidden height and the model name does not
     * contain Nexus. For example, a difference of 126 on a non-Nexus model gives true, and a
     * difference of 0 gives false on any model.
     */
    private static boolean shouldResizeContent(int displayHeightDifference) {
        boolean deviceHasExtraNavi = displayHeightDifference > 0;
        boolean stockAndroid = !isNotStockAndroid();

        return deviceHasExtraNavi && !stockAndroid;
    }

    private static boolean isNotStockAndroid() {
        // Case-sensitive substring test on the device model name.
        return !Build.MODEL.contains("Nexus");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and the typeface and
        // flag setup below need the bound fields.
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);
        Typeface font = FontUtils.loadFont(this, R.font.font_light);
        fbLoginButton.setTypeface(font);
        signInButton.setTypeface(font);
        signUpButton.setTypeface(font);
        selectShopButton.setTypeface(font);

        // ORs in the underline flag so the existing paint flags are kept.
        selectShopButton.setPaintFlags(selectShopButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        String shopCode = Utils.getCurrentLocaleName(this);
        // Looks up the flag drawable by name at runtime, so a shop code "it" gives flag_it;
        // getIdentifier returns 0 when no drawable has that name.
        int resId = getResources().getIdentifier("flag_" + shopCode, "drawable", getPackageName());
        flagImage.setImageResource(resId);

        // A hardware back key means there is no on-screen navigation bar, so the view reserved for
        // it is removed.
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            navbarView.setVisibility(View.GONE);
        }

        // Registers this activity as the Facebook login callback; results arrive only if
        // onActivityResult passes them on to this manager.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so the onEvent handlers receive events
        // only while the activity is started.
        DraveriaTracker.startActivityTracking(this, "closed_app_screen");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        DraveriaTracker.stopActivityTracking(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sign up and sign in open the same IdentityActivity and differ only in the boolean extra.
     * They share LOGIN_REQUEST_CODE, so one branch of onActivityResult handles both.
     */
    @OnClick({R.id.sign_up_button, R.id.sign_in_button, R.id.select_country})
    public void onButtonSelected(@NonNull View button) {
        Intent intent = new Intent(this, IdentityActivity.class);
        switch (button.getId()) {
            case R.id.sign_up_button:
                intent.putExtra("ww_show_login_extra", false);
                startActivityForResult(intent, LOGIN_REQUEST_CODE);
                break;
            case R.id.sign_in_button:
                intent.putExtra("ww_show_login_extra", true);
                startActivityForResult(intent, LOGIN_REQUEST_CODE);
                break;
            case R.id.select_country:
                Intent selectShopIntent = new Intent(this, ChangeShopActivity.class);
                startActivityForResult(selectShopIntent, SELECT_SHOP_REQUEST_CODE);

                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the two own request codes are handled here; a cancelled
        // sign-in or shop selection also falls through to the Facebook branch.
        if (SELECT_SHOP_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            NavigationHelper.restart(this);
            // start configurations to initialize country specific configurations
            mConfigurationsManager.fireConfigurationCall();
        } else if (LOGIN_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // Clears cached user configs before requesting them again for the newly signed-in
            // user.
            mUserConfigsManager.reset();
            mUserConfigsManager.fireUserConfigsCall();
            navigateForward();
        } else {
            // Facebook Callback
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            Log.d(TAG, "Facebook result:" + requestCode + data);
        }
    }

    @OnClick(R.id.fb_login_button)
    public void onFBLoginClick() {
        // Starts the Facebook login flow; its outcome returns through onActivityResult and the
        // callback manager to onSuccess, onCancel or onError.
        LoginManager.getInstance()
                .logInWithReadPermissions(LockActivity.this, permissions);
        DraveriaTracker.sendEventFacebookLoginClick(this, CLOSED_APP_SCREEN);
    }

    @Override
    public void onSuccess(@NonNull LoginResult loginResult) {
        // The token is stored before the request so that handleSocialSignUp can later pass it to
        // the presenter.
        mToken = loginResult.getAccessToken().getToken();
        // enqueue runs the request asynchronously, and Retrofit delivers the callbacks on the
        // Android main thread, so UI work inside them is allowed.
        RetrofitClient.getInterface(getApplication())
                .facebookAccess(mToken)
                .enqueue(new Callback<LoginEntity>() {
                    @Override
                    public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                        // The dialog is hidden first on every response; a null body then ends the
                        // flow with no message.
                        hideProgressDialog();
                        LoginEntity loginEntity = response.body();
                        if (loginEntity != null) {
                            // A response with success false shows the server errors and keeps the
                            // user on this screen.
                            if (!loginEntity.success) {
                                MessageUtils.showErrors(LockActivity.this, snakeBarParent, loginEntity);
                            } else {
                                User user = response.body().metadata;
                                IdentityManager.get(getApplication()).saveUserData(user);
                                mUserConfigsManager.reset();
                                mUserConfigsManager.fireUserConfigsCall();
                                if (mToken != null) {
                                    handleSocialSignUp(user);
                                } else {
                                    navigateForward();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginEntity> call, Throwable t) {
                        hideProgressDialog();
                        MessageUtils.handleNetworkError(LockActivity.this, snakeBarParent, t);
                    }
                });
        // Shown after enqueue; the response callbacks are posted to the main thread, so they
        // cannot run before this method returns.
        showProgressDialog();
        Log.d(TAG, "Token " + mToken);
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "Cancel");
    }

    @Override
    public void onError(@NonNull FacebookException e) {
        // Shows the Facebook error text in a snackbar, and the user stays on this screen.
        MessageUtils.showSnackBar(snakeBarParent, e.getLocalizedMessage());
        Log.d(TAG, "FacebookException " + e.getLocalizedMessage());
    }

    private void handleSocialSignUp(@NonNull User user) {
        DraveriaTracker.sendEventFacebookGooglePlusConnect(this, user, true);
        // If the presenter requires the extra consent step, the fragment is added over the current
        // content instead of leaving; otherwise the activity moves on directly.
        if (mItalyTwoStepPresenter.shouldShowSocialNetworksAdditionalStepRegistration(user, mToken)) {
            // view type 2: registration
            ItalyNLAcceptanceFragment fragment = ItalyNLAcceptanceFragment
                    .newInstance(2);
            String backStackName = fragment.getClass().getName();

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in,
                    R.anim.fade_out, R.anim.fade_in,
                    R.anim.fade_out);

            // Using the class name as the back-stack entry lets back pop the fragment and return
            // to this screen; the four fade animations cover enter, exit, pop enter and pop exit.
            transaction.add(android.R.id.content, fragment).addToBackStack(
                    backStackName).commit();
        } else {
            navigateForward();
        }
    }

    @Override
    public void onConfirm(boolean isEmailSubscribed, int viewType) {
        // Only the view type that handleSocialSignUp passes to newInstance triggers a subscription
        // call. The dialog stays up until one of the onEvent handlers hides it.
        if (viewType == 2) {
            mItalyTwoStepPresenter.subscribe(isEmailSubscribed ? "1" : "0");
            showProgressDialog();
        }
    }

    public void onEvent(@NonNull ConsentConfirmedEvent event) {
        hideProgressDialog();
        BaseEntity entity = event.getResponse();

        // A missing or unsuccessful response shows a generic error and keeps the user here; only
        // success leaves the screen.
        if (entity == null || !entity.success) {
            MessageUtils.showSnackBar(snakeBarParent, getString(R.string.message_error));
        } else {
            // proceed with further process flow
            navigateForward();
        }
    }

    /**
     * Any subscription network error hides the dialog and shows the same generic error.
     */
    public void onEvent(@NonNull SubscriptionVolleyError error) {
        hideProgressDialog();
        MessageUtils.showSnackBar(snakeBarParent, getString(R.string.message_error));
    }

    private void showProgressDialog() {
        // Created once and made non-cancelable, so the user cannot dismiss it while a request
        // runs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, R.style.ProgressDailogStyle);
            mProgressDialog.setCancelable(false);
        }
        // Utils.canShowDialog guards both showing and dismissing. The custom layout is set after
        // show because ProgressDialog installs its own content view when it is first shown, which
        // would replace a layout set earlier.
        if (Utils.canShowDialog(this)) {
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.layout_progress_dailog);
            Log.d(TAG, "Show progress dialog");
        }
    }

    private void hideProgressDialog() {
        // Does nothing if no dialog was ever created.
        if (mProgressDialog != null) {
            if (Utils.canShowDialog(this)) {
                mProgressDialog.dismiss();
                Log.d(TAG, "dismiss progress dialog");
            }
        }
    }
    /**
     * finish marks this activity to close, so the screen started below replaces it instead of
     * stacking above it.
     */
    private void navigateForward() {
        finish();
        Intent intent = getIntent();
        String targetClass = intent.getStringExtra("extra_target_class");
        // TextUtils.isEmpty treats both a missing extra and an empty string as absent. When a name
        // is present, that class in this package is started with the launching intent's data and
        // extras forwarded; otherwise MainActivity opens.
        if (!TextUtils.isEmpty(targetClass)) {
            Intent startIntent = new Intent();
            startIntent.setClassName(getPackageName(), targetClass);
            startIntent.setData(intent.getData());
            if (intent.getExtras() != null) {
                startIntent.putExtras(intent.getExtras());
            }
            NavigationHelper.startComponentWithoutFinish(this, startIntent);
        } else {
            NavigationHelper.startComponentWithoutFinish(this, new Intent(this, MainActivity.class));
        }
    }
}
