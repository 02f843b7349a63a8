/*
 * Runs the sign-in screen where a user registers or logs in with email and password, through
 * Facebook or through Google sign-in, and where saved password credentials can fill in or log in
 * automatically. Two tabs flip a ViewFlipper and a ViewSwitcher between the register form and the
 * login form. Each path builds a Retrofit call that fireRequest sends while a progress dialog
 * shows, and onResponse stores the returned user, saves the typed email and password to the
 * credentials API, logs tracking events, then either finishes with RESULT_OK or opens
 * ItalyNLAcceptanceFragment. When mItalyTwoStepPresenter requires the extra step, registration
 * goes through that fragment, whose onConfirm either creates the account with a subscribe flag or
 * asks the presenter to subscribe, with the presenter's result arriving as an EventBus event. The
 * shared fields mToken and isFacebook carry the social login source from the click or token
 * handlers to onResponse.
 */
package de.draveria.android.presentation.activities;

import android.accounts.Account;
import android.animation.LayoutTransition;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.appboy.BrazeCustomEventsLogger;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.GoogleAuthenticationData;
import de.draveria.android.data.entities.LoginEntity;
import de.draveria.android.data.entities.User;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.POStringMatcher;
import de.draveria.android.domain.authentication.IdentityManager;
import de.draveria.android.domain.italytwostep.ItalyTwoStepPresenter;
import de.draveria.android.domain.web.DraveriaWebPage;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.fragments.EulaFragment;
import de.draveria.android.presentation.fragments.ItalyNLAcceptanceFragment;
import de.draveria.android.presentation.fragments.PasswordFragment;
import de.draveria.android.presentation.utils.FieldValidator;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.presentation.views.WClickableSpan;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConsentConfirmedEvent;
import de.draveria.android.transport.SubscriptionVolleyError;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class IdentityActivity extends BaseActivity implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        WClickableSpan.OnSpanSelected,
        View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnTouchListener,
        TabLayout.OnTabSelectedListener,
        retrofit2.Callback<LoginEntity>,
        FacebookCallback<LoginResult>,
        ItalyNLAcceptanceFragment.OnItalyPrivacyConfirmation,
        PasswordFragment.OnCreateNewAccount,
        GoogleApiClient.OnConnectionFailedListener, Injectable {

    /**
     * Screen names sent with the Facebook click event; onClick picks LOGIN_SCREEN when tab 1 is
     * selected and REGISTRATION_SCREEN otherwise.
     */
    public static final String REGISTRATION_SCREEN = "Registration_Screen";
    public static final String LOGIN_SCREEN = "Login_Screen";
    /**
     * Used to blank the email and password fields when the user switches tabs.
     */
    public static final String EMPTY = "";
    /**
     * Boolean intent extra read in onCreate; it defaults to true, so the login tab opens unless
     * the caller passes false.
     */
    public static final String SHOW_LOGIN_EXTRA = "ww_show_login_extra";
    /**
     * Prefixed to the space-joined PERMISSIONS to form the scope string handed to
     * GoogleAuthUtil.getToken in GetIdTokenTask.
     */
    private static final String OAUTH2 = "oauth2:";

    /**
     * Request codes routed by onActivityResult; any other code, including the ones the Facebook
     * SDK uses, falls to the default branch and goes to the Facebook callback manager.
     */
    private static final int RC_USER_PERMISSION = 3;
    private static final int RC_CREDENTIALS_SAVE = 4;
    private static final int RC_CREDENTIALS_READ = 5;
    /**
     * Request code for the Google sign-in intent started by doGoogleSignIn.
     */
    private static final int RC_GOOGLE_PLUS_LOGIN = 0;

    private static final String TAG = IdentityActivity.class.getSimpleName();
    /**
     * Google scopes joined with spaces after OAUTH2, giving a string of the form "oauth2:<scope>
     * <scope>".
     */
    private static final String[] PERMISSIONS = {Scopes.EMAIL, Scopes.PLUS_LOGIN};

    /**
     * Passed as dx and dy to the app bar behavior's onNestedPreScroll; a positive dy collapses the
     * bar in onScrollUp and the negated value expands it in onScrollDown.
     */
    public static final int VELOCITY_X = 0;
    public static final int VELOCITY_Y = 1000;

    /**
     * ButterKnife fills these views in onCreate; most are dereferenced there without null checks,
     * so the inflated layout has to contain them.
     */
    @Nullable
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    @Nullable
    @BindView(R.id.email_edittext)
    EditText emailEditText;

    @Nullable
    @BindView(R.id.email_textinputlayout)
    TextInputLayout emailTextInputLayout;

    @Nullable
    @BindView(R.id.password_edittext)
    EditText passwordEditText;

    @Nullable
    @BindView(R.id.password_textinputlayout)
    TextInputLayout passwordTextInputLayout;

    @Nullable
    @BindView(R.id.register_button)
    Button registerButton;

    @Nullable
    @BindView(R.id.facebook_login_button)
    ImageButton facebookButton;

    @Nullable
    @BindView(R.id.google_plus_login_button)
    ImageButton googlePlusButton;

    @Nullable
    @BindView(R.id.login_button)
    Button loginButton;

    @Nullable
    @BindView(R.id.terms_conditions_switch)
    SwitchCompat eulaSwitchCompat;

    @Nullable
    @BindView(R.id.terms_conditions_text)
    TextView eulaTextView;

    @Nullable
    @BindView(R.id.eula_error_message)
    TextView eulaErrorView;

    @Nullable
    @BindView(R.id.password_forgotten_text)
    TextView passwordForgottenTextView;

    @Nullable
    @BindView(R.id.layout_container)
    LinearLayout linearLayout;

    @Nullable
    @BindView(R.id.activity_root_parent)
    FrameLayout parentView;

    @NonNull
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @Nullable
    @BindView(R.id.social_nets_layout)
    View socialNetsLayout;

    @NonNull
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;

    @Nullable
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @Nullable
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @Nullable
    @BindView(R.id.internet_offline_view)
    View offlineView;

    @Nullable
    @BindView(R.id.fragment_container)
    View snakeBarParent;

    @Nullable
    @BindView(R.id.switch_container)
    LinearLayout switchContainer;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Receives Facebook login activity results forwarded from onActivityResult and passes them to
     * the FacebookCallback methods of this class.
     */
    private CallbackManager mFacebookCallbackManager;
    @NonNull
    private List<String> permissions = Arrays.asList("public_profile", "email");
    /**
     * Set when a social button is tapped and read by onResponse to tell the tracker which network
     * the connect came from.
     */
    private boolean isFacebook;
    private GoogleApiClient mGoogleApiClient;
    private ProgressDialog mProgressDialog;
    /**
     * Filled only in the non-Italy branch of getUserAcceptanceText; onSelectSpan uses positions 0
     * and 1 as indexes into it.
     */
    private String[] terms;
    /**
     * Set while the credential request started in onStart is in flight and cleared when its
     * callback runs.
     */
    private boolean mIsRequestingCredentials;
    /**
     * Blocks resolveResult from starting a second resolution; it is set only after
     * startResolutionForResult succeeds.
     */
    private boolean mIsResolvingCredentials;
    /**
     * Holds the last credential read from or saved to the credentials API.
     */
    private Credential mCredential;
    private CredentialRequest mCredentialRequest;
    /**
     * Social access token from Facebook or Google; a non-empty value makes onResponse log a social
     * connect instead of a plain login, and it is also passed to the presenter.
     */
    private String mToken;

    @Inject
    ItalyTwoStepPresenter mItalyTwoStepPresenter;

    /**
     * A third of the screen height, set in onCreate and compared against the height lost by the
     * root view in onGlobalLayout.
     */
    private int THRESHOLD;
    /**
     * The tallest root view height seen so far; it only ever grows, so it approximates the height
     * without the keyboard.
     */
    private int originalHeight = 0;

    /**
     * Builds both tabs, the form fields, the clickable texts and the social login clients;
     * setContentView must run before ButterKnife.bind so the bound views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_identity);
        Typeface font = FontUtils.loadFont(this, R.font.font_regular);

        ButterKnife.bind(this);
        // Phones use the toolbar as the action bar, whose Up item is handled in
        // onOptionsItemSelected; other layouts close the screen directly from the toolbar's
        // navigation click.
        if (getResources().getBoolean(R.bool.is_phone)) {
            setupCustomActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // Register is added first and login second, so tab positions 0 and 1 match the switch in
        // onTabSelected and the screen choice in onClick.
        final TabLayout.Tab register = mTabLayout.newTab();
        register.setText(getString(R.string.register));
        mTabLayout.addTab(register);

        final TabLayout.Tab login = mTabLayout.newTab();
        login.setText(getString(R.string.login));
        mTabLayout.addTab(login);

        // The login tab is selected and both views stepped forward before the tab listener is
        // attached further down, so this initial selection does not run onTabSelected and its
        // field clearing.
        boolean isSelected = getIntent().getBooleanExtra(SHOW_LOGIN_EXTRA, true);
        if (isSelected) {
            login.select();
            viewFlipper.showNext();
            viewSwitcher.showNext();
        }

        IdentityManager identityManager = IdentityManager.get(this);
        // A partially logged-in user gets no tabs and stays on whichever form was chosen above.
        if (identityManager.getLoginState().equals("partially_logged_in")) {
            mTabLayout.setVisibility(View.GONE);
        }
        mTabLayout.addOnTabSelectedListener(this);

        // Gets a callback on every layout pass of the root view; onGlobalLayout uses it to detect
        // the soft keyboard.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Keyboard counts as open once the layout shrinks by more than a third of the screen
        THRESHOLD = Utils.getScreenHeight(this) / 3;
        // Only a touch listener is set here; onTouch attaches the focus listeners, so the field
        // validation on focus loss begins once the user has touched a field.
        emailEditText.setOnTouchListener(this);
        emailEditText.setTypeface(font);
        emailTextInputLayout.setTypeface(font);
        passwordEditText.setOnTouchListener(this);
        passwordEditText.setTypeface(font);
        passwordTextInputLayout.setTypeface(font);
        registerButton.setOnClickListener(this);
        registerButton.setTypeface(font);

        // With the extra step, the register button leads to the acceptance fragment instead of
        // register(), and the EULA switch and its error are hidden because acceptance happens in
        // that fragment.
        if (mItalyTwoStepPresenter.isItalyAdditionalStepRequired()) {
            registerButton.setText(R.string.ContinueButtonRegistration);
            eulaSwitchCompat.setVisibility(View.GONE);
            eulaErrorView.setVisibility(View.GONE);
        } else {
            registerButton.setText(R.string.register);
            eulaSwitchCompat.setVisibility(View.VISIBLE);
        }

        eulaTextView.setText(getUserAcceptanceText());
        eulaTextView.setLinksClickable(true);
        eulaTextView.setLinkTextColor(ContextCompat.getColor(this, R.color.color_accent));
        eulaTextView.setMovementMethod(LinkMovementMethod.getInstance());
        eulaSwitchCompat.setOnCheckedChangeListener(this);

        // The whole forgot-password text is underlined and made clickable with position 2, which
        // onSelectSpan turns into a PasswordFragment.
        String forgotPassword = getString(R.string.forgot_password);
        SpannableString spannableString = new SpannableString(forgotPassword);
        final int spanFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        spannableString.setSpan(new UnderlineSpan(), 0, forgotPassword.length(), spanFlags);
        spannableString.setSpan(
                new WClickableSpan(2, this),
                0,
                forgotPassword.length(),
                spanFlags);
        passwordForgottenTextView.setText(spannableString);
        passwordForgottenTextView.setLinkTextColor(ContextCompat.getColor(this, R.color.color_accent));
        passwordForgottenTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Animates size changes in these containers, such as the EULA error view appearing or
        // disappearing.
        linearLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        switchContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        loginButton.setOnClickListener(this);
        loginButton.setTypeface(font);

        facebookButton.setOnClickListener(this);
        // The callback manager must exist before any Facebook login starts, since the default
        // branch of onActivityResult forwards results to it.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, this);

        googlePlusButton.setOnClickListener(this);

        // This client backs both the Google sign-in intent and the credentials API read and save
        // calls.
        mGoogleApiClient = Utils.createGoogleAPIClient(this, this);

        // A request for saved password credentials, issued again on each onStart.
        mCredentialRequest = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();

        // Prefills the email from the stored user data; a saved credential read later may
        // overwrite it.
        emailEditText.setText(IdentityManager.get(this).getUserData().email);
    }

    /**
     * Dispatches results by request code: Google consent, Google sign-in, credential picker,
     * credential save, and everything else to Facebook.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_USER_PERMISSION:
                // Reached after the consent screen launched by GetIdTokenTask; sign-in restarts
                // whatever the resultCode, which fetches the token again.
                doGoogleSignIn();
                break;
            case RC_GOOGLE_PLUS_LOGIN:
                // On success the token is fetched off the main thread by email; on failure only a
                // status message, if there is one, is shown.
                GoogleSignInResult result =
                        Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess() && result.getSignInAccount() != null) {
                    GoogleSignInAccount account = result.getSignInAccount();
                    GetIdTokenTask task = new GetIdTokenTask();
                    task.execute(account.getEmail());
                } else if (result.getStatus().getStatusMessage() != null) {
                    MessageUtils.showSnackBar(snakeBarParent, result.getStatus().getStatusMessage());
                }
                Log.d(TAG, "Google+ result:" + requestCode + data);
                break;
            case RC_CREDENTIALS_READ:
                // The picker returns the chosen credential in the intent, which is then filtered
                // and possibly used to log in.
                if (resultCode == RESULT_OK) {
                    // Credential Read success
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    processRetrievedCredential(credential);
                } else {
                    Log.e(TAG, "Credential Read: NOT OK");
                }
                break;
            case RC_CREDENTIALS_SAVE:
                Log.d(TAG, "Result code: " + resultCode);
                if (resultCode == RESULT_OK) {
                    Log.d(TAG, "Credential Save: OK");
                } else {
                    Log.e(TAG, "Credential Save Failed");
                }
                break;
            default:
                mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
                Log.d(TAG, "Facebook result:" + requestCode + data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns result code 2, which lets the caller tell it apart from the
            // RESULT_CANCELED set by the back button.
            setResult(2);
            finishWithTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Fragments opened through showFragment are on the back stack, so back closes the top one
        // first and only leaves the screen when none remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            setResult(RESULT_CANCELED);
            finishWithTransition();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lets the onEvent methods receive presenter results while the screen is
        // visible; onStop unregisters.
        EventBus.getDefault().register(this);
        DraveriaTracker.startActivityTracking(this, "identity_screen");
        // Each start asks for saved credentials; a single credential logs in without interaction,
        // several open a picker through resolveResult, and none leaves the form for manual entry.
        mIsRequestingCredentials = true;
        Auth.CredentialsApi.request(mGoogleApiClient, mCredentialRequest).setResultCallback(
                new com.google.android.gms.common.api.ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(@NonNull CredentialRequestResult credentialRequestResult) {
                        mCredential = credentialRequestResult.getCredential();
                        mIsRequestingCredentials = false;
                        com.google.android.gms.common.api.Status status = credentialRequestResult.getStatus();
                        if (status.isSuccess()) {
                            // Successfully read the credential without any user interaction, this
                            // means that only a single credential could be returned.
                            processRetrievedCredential(mCredential);
                        } else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            // This is most likely the case where the user has multiple saved
                            // credentials and needs to pick one. This requires showing UI to
                            // resolve the read request.
                            resolveResult(status, RC_CREDENTIALS_READ);
                        } else if (status.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                            // This is most likely the case where the user does not currently
                            // have any saved credentials and thus needs to provide a username
                            // and password to sign in.
                            Log.d(TAG, "Sign in required");
                        } else {
                            Log.w(TAG, "Unrecognized status code: " + status.getStatusCode());
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        DraveriaTracker.stopActivityTracking(this);
    }

    @Override
    public void updateNetworkIndicator(boolean isOnline) {
        Log.d(TAG, "Offline message:" + isOnline);
        if (isOnline) {
            offlineView.setVisibility(View.GONE);
            offlineView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        } else {
            offlineView.setVisibility(View.VISIBLE);
            offlineView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.register_button:
                if (mItalyTwoStepPresenter.isItalyAdditionalStepRequired()) {
                    continueToAdditionalRegistrationStep();
                    DraveriaTracker.sendItalyTwoStepsContinueClick(this);
                } else {
                    register();
                }
                break;
            case R.id.facebook_login_button:
                LoginManager.getInstance().logInWithReadPermissions(this, permissions);
                final String screenName = mTabLayout.getSelectedTabPosition() == 1 ? LOGIN_SCREEN : REGISTRATION_SCREEN;
                DraveriaTracker.sendEventFacebookLoginClick(this, screenName);
                isFacebook = true;
                break;
            case R.id.google_plus_login_button:
                doGoogleSignIn();
                DraveriaTracker.sendEventGooglePlusLogin();
                isFacebook = false;
                break;
            case R.id.login_button:
                login();
                break;
        }
    }

    public void doGoogleSignIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_GOOGLE_PLUS_LOGIN);
    }

    /**
     * Starts the system UI that resolves a credential status, with results coming back to
     * onActivityResult under requestCode; statuses without a resolution are only logged.
     */
    private void resolveResult(com.google.android.gms.common.api.Status status, int requestCode) {
        // Only one resolution at a time.
        if (mIsResolvingCredentials) {
            Log.w(TAG, "resolveResult: already resolving.");
            return;
        }

        Log.d(TAG, "Resolving: " + status);
        if (status.hasResolution()) {
            Log.d(TAG, "STATUS: RESOLVING");
            try {
                status.startResolutionForResult(this, requestCode);
                mIsResolvingCredentials = true;
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
                mIsResolvingCredentials = false;
            }
        }
    }

    /**
     * Fills the email from a saved credential and logs in with it when its name has no host tag or
     * carries this app's current or old host in parentheses, matching the " (host)" suffix that
     * onResponse writes when saving. For example, a name ending in "(otherhost)" that matches
     * neither host shows the not-exists message instead of logging in. Credentials with a null id
     * are ignored.
     */
    private void processRetrievedCredential(Credential credential) {
        if (credential.getId() != null) {
            mCredential = credential;
            emailEditText.setText(credential.getId());
            if (credential.getName() != null &&
                    (credential.getName().contains("(" + HostResolver.getHost(getApplicationContext()) + ")")
                            || credential.getName().contains("(" + HostResolver.getOldHost(getApplicationContext()) + ")"))
                    || credential.getName() == null
                    || !credential.getName().contains("(")) {
                Call<LoginEntity> call = RetrofitClient.getInterface(getApplication()).login(credential.getId(), credential.getPassword());
                fireRequest(call);
            } else {
                MessageUtils.showSnackBar(snakeBarParent, getString(R.string.password_recovery_mail_not_exists));
            }
        }
    }

    /**
     * Validates both fields, then opens the acceptance fragment with index 1, which onConfirm
     * treats as account creation; the keyboard is hidden and focus cleared so the fragment shows
     * over a closed keyboard.
     */
    private void continueToAdditionalRegistrationStep() {
        if (validateEmailText() && validatePassword()) {
            ItalyNLAcceptanceFragment fragment = ItalyNLAcceptanceFragment.newInstance(1);
            showFragment(fragment);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
            parentView.clearFocus();
        }
    }

    /**
     * Treats a drop in root height larger than THRESHOLD as an open keyboard. For example, on a
     * 1920-pixel screen THRESHOLD is 640; with originalHeight at 1800 and the root shrinking to
     * 1000, the 800 difference collapses the app bar and hides the social buttons, and when the
     * height returns near 1800 both come back.
     */
    @Override
    public void onGlobalLayout() {
        originalHeight = Math.max(parentView.getHeight(), originalHeight);
        if (originalHeight - parentView.getHeight() > THRESHOLD) {
            onScrollUp();
            socialNetsLayout.setVisibility(View.INVISIBLE);
            Log.d(TAG, "Key board open");
        } else {
            onScrollDown();
            socialNetsLayout.setVisibility(View.VISIBLE);
            Log.d(TAG, "Key board close");
        }
    }

    /**
     * Positions 0 and 1 come from the acceptance text spans and open terms or privacy pages titled
     * from terms; position 2 comes from the forgot-password text and passes the typed email, or
     * null when the field is empty.
     */
    @Override
    public void onSelectSpan(View widget, int position) {
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = EulaFragment.newInstance(terms[position], DraveriaWebPage.TERMS_CONDITIONS.getPath(), false);
                break;
            case 1:
                fragment = EulaFragment.newInstance(terms[position], DraveriaWebPage.PRIVACY_POLICY.getPath(), false);
                break;
            case 2:
                fragment = PasswordFragment.newInstance(!emailEditText.getText().toString().isEmpty() ? emailEditText.getText().toString() : null);
                break;
        }

        showFragment(fragment);
    }

    /**
     * Losing focus validates the field and shows its error; gaining focus clears the error so the
     * user is not shown a stale message while typing.
     */
    @Override
    public void onFocusChange(@NonNull View view, boolean hasFocus) {
        if (!hasFocus) {
            if (view.equals(emailEditText)) {
                validateEmailText();
            } else if (view.equals(passwordEditText)) {
                validatePassword();
            }
        } else {
            if (view.equals(emailEditText)) {
                MessageUtils.clearInputError(emailTextInputLayout);
            } else if (view.equals(passwordEditText)) {
                MessageUtils.clearInputError(passwordTextInputLayout);
            }
        }

    }

    /**
     * Returning false leaves the touch to the normal handling, so the field still gains focus and
     * places the cursor.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        emailEditText.setOnFocusChangeListener(this);
        passwordEditText.setOnFocusChangeListener(this);
        return false;
    }

    /**
     * Hides the EULA error as soon as the switch is on and shows it again when it is turned off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            eulaErrorView.setVisibility(View.INVISIBLE);
        } else {
            eulaErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps a valid email across tabs, blanks an invalid one and always clears the password, then
     * steps both views back for tab 0 or forward for tab 1 to match the forward step done for
     * login in onCreate.
     */
    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        if (emailEditText.getText().toString().isEmpty()) {
            MessageUtils.clearInputError(emailTextInputLayout);
        } else if (!validateEmailText()) {
            emailEditText.setText(EMPTY);
            MessageUtils.clearInputError(emailTextInputLayout);
        }

        passwordEditText.setText(EMPTY);
        MessageUtils.clearInputError(passwordTextInputLayout);

        viewSwitcher.setInAnimation(this, R.anim.swipe_in);
        viewSwitcher.setOutAnimation(this, R.anim.fade_out);
        viewFlipper.setInAnimation(this, R.anim.swipe_in);
        viewFlipper.setOutAnimation(this, R.anim.fade_out);

        eulaErrorView.setVisibility(View.INVISIBLE);

        switch (tab.getPosition()) {
            case 0:
                viewFlipper.showPrevious();
                viewSwitcher.showPrevious();
                break;
            case 1:
                viewFlipper.showNext();
                viewSwitcher.showNext();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * An empty field gets the required message and any other rejected text gets the invalid
     * message.
     */
    private boolean validateEmailText() {
        String emailText = emailEditText.getText().toString();
        if (!FieldValidator.validateEmail(emailText)) {
            String errorMessage = TextUtils.isEmpty(emailText) ? getString(R.string.email_required) : getString(R.string.invalid_email);
            MessageUtils.showInputError(emailTextInputLayout, errorMessage);
            return false;
        } else {
            MessageUtils.clearInputError(emailTextInputLayout);
            return true;
        }
    }

    /**
     * The error text is the password template formatted with 6.
     */
    private boolean validatePassword() {
        if (!FieldValidator.validatePassword(passwordEditText.getText().toString())) {
            final String errorMessageFormat = getString(R.string.template_check_password);
            final String errorMessage = String.format(errorMessageFormat, 6);
            MessageUtils.showInputError(passwordTextInputLayout, errorMessage);
            return false;
        } else {
            MessageUtils.clearInputError(passwordTextInputLayout);
            return true;
        }
    }

    /**
     * Feeds the behavior a synthetic pre-scroll so the app bar collapses; nothing happens when the
     * app bar has no behavior.
     */
    private void onScrollUp() {
        final AppBarLayout.Behavior behavior = getBehavior();
        if (behavior != null) {
            final int[] consumed = new int[2];
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, VELOCITY_X, VELOCITY_Y, consumed, ViewCompat.TYPE_TOUCH);
        }
    }

    private void onScrollDown() {
        AppBarLayout.Behavior behavior = getBehavior();
        if (behavior != null) {
            final int[] consumed = new int[2];
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, VELOCITY_X, -VELOCITY_Y, consumed, ViewCompat.TYPE_TOUCH);
        }
    }

    /**
     * Reads the behavior from the CoordinatorLayout params of the app bar; the cast assumes that
     * behavior is an AppBarLayout.Behavior.
     */
    @Nullable
    private AppBarLayout.Behavior getBehavior() {
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        return (AppBarLayout.Behavior) params.getBehavior();
    }

    /**
     * Sends account creation only when both fields are valid and the EULA switch is on; the null
     * third argument is where onConfirm passes the "1" or "0" subscribe flag.
     */
    private void register() {
        if (validateEmailText() && validatePassword()) {
            if (!eulaSwitchCompat.isChecked()) {
                eulaErrorView.setVisibility(View.VISIBLE);
            } else {
                Log.d(TAG, "Register");
                Call<LoginEntity> call = RetrofitClient.getInterface(getApplication())
                        .create(emailEditText.getText().toString(), passwordEditText.getText().toString(), null);
                fireRequest(call);
            }
        }
    }

    private void login() {
        if (validateEmailText() && validatePassword()) {
            Call<LoginEntity> call = RetrofitClient.getInterface(getApplication()).login(emailEditText.getText().toString(), passwordEditText.getText().toString());
            fireRequest(call);
        }
    }

    /**
     * With the extra step, POStringMatcher builds the text and any marked click opens the terms
     * page. Otherwise the template is filled with the terms joined by " & ", and each term is
     * found by its first occurrence and given an underline and a span whose index i matches
     * onSelectSpan. For example, a filled text "Accept A & B" would span A with position 0 and B
     * with position 1.
     */
    @NonNull
    private SpannableString getUserAcceptanceText() {
        if (mItalyTwoStepPresenter.isItalyAdditionalStepRequired()) {
            final String termsAndConditionsRead = getString(R.string.ReadTermsConditionsRegistration);
            return new POStringMatcher().buildSpannableString(
                    termsAndConditionsRead,
                    (view, position) -> {
                        DraveriaTracker.sendItalyTwoStepsTermsAndConditionsClick(this);
                        EulaFragment fragment = EulaFragment
                                .newInstance(getString(DraveriaWebPage.TERMS_CONDITIONS.getTitleId()),
                                        DraveriaWebPage.TERMS_CONDITIONS.getPath(),
                                        false);
                        showFragment(fragment);
                    }
            );
        } else {
            terms = getResources().getStringArray(R.array.user_acceptance_terms);
            String termsString = String.format(getString(R.string.template_accept), TextUtils.join(" & ", terms));
            SpannableString spannableString = new SpannableString(termsString);

            for (int i = 0; i < terms.length; i++) {
                int start = termsString.indexOf(terms[i]);
                spannableString.setSpan(new UnderlineSpan(), start, start + terms[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new WClickableSpan(i, this), start, start + terms[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            return spannableString;
        }
    }

    /**
     * Adds the fragment over fragment_container with fade animations and puts it on the back stack
     * under its class name, so back or onCreateNewAccountClicked can remove it.
     */
    private void showFragment(@NonNull Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.add(R.id.fragment_container, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }

    /**
     * Hides the progress dialog and leaves the message for the network failure to MessageUtils.
     */
    @Override
    public void onFailure(Call<LoginEntity> call, Throwable t) {
        hideProgressDialog();
        MessageUtils.handleNetworkError(this, snakeBarParent, t);
    }

    /**
     * A null body only hides the dialog; a body with success false shows the server errors. On
     * success the user is stored, tracked and routed to either the acceptance fragment or a
     * RESULT_OK finish.
     */
    @Override
    public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
        hideProgressDialog();
        LoginEntity loginEntity = response.body();
        if (loginEntity != null) {
            if (!loginEntity.success) {
                MessageUtils.showErrors(this, snakeBarParent, loginEntity);
            } else {
                User user = loginEntity.metadata;
                if (user != null) {
                    IdentityManager.get(getApplication()).saveUserData(user);
                    // Credentials are saved only when both fields hold text, so a social login
                    // with an empty password field saves nothing; the name gets a " (host)" suffix
                    // that processRetrievedCredential checks later.
                    if (!emailEditText.getText().toString().isEmpty() && !passwordEditText.getText().toString().isEmpty()) {
                        String host = HostResolver.getHost(getApplicationContext());
                        mCredential = new Credential.Builder(emailEditText.getText().toString())
                                .setPassword(passwordEditText.getText().toString())
                                .setName(user.firstName + " " + user.lastName + " (" + host + ")")
                                .build();
                        Auth.CredentialsApi.save(mGoogleApiClient, mCredential).setResultCallback(
                                this::onCredentialsResult);
                    }
                }

                String countryName = Utils.getCurrentLocaleName(this);

                if (user != null) {
                    // A non-empty mToken marks the result as coming from Facebook or Google, with
                    // isFacebook choosing which.
                    if (!TextUtils.isEmpty(mToken)) {
                        DraveriaTracker.sendEventFacebookGooglePlusConnect(this, user, isFacebook);
                        Log.d(TAG, "Tracking social network connect");
                    } else {
                        DraveriaTracker.sendEventLogin(this, user, countryName);
                        Log.d(TAG, "Tracking Draveria connect");
                    }
                    // The user flag decides whether a login event or the two registration events
                    // are logged.
                    if (user.isLogin) {
                        BrazeCustomEventsLogger.logLoginEvent(this);
                    } else {
                        BrazeCustomEventsLogger.logRegistrationEvent(this);
                        BrazeCustomEventsLogger.logRegistrationCompletedEvent(this);
                    }
                }

                // The presenter decides from the user and the social token whether the social
                // acceptance step is still needed; index 2 makes onConfirm subscribe through the
                // presenter instead of creating an account.
                if (mItalyTwoStepPresenter.shouldShowSocialNetworksAdditionalStepRegistration(user, mToken)) {
                    ItalyNLAcceptanceFragment fragment = ItalyNLAcceptanceFragment.newInstance(2);
                    showFragment(fragment);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                Log.i(TAG, "User" + user);
            }
        }
    }

    /**
     * Both the success and failure callbacks land on this activity, and each of them hides the
     * dialog shown here.
     */
    private void fireRequest(@NonNull Call<LoginEntity> call) {
        call.enqueue(this);
        showProgressDialog();
    }

    /**
     * One non-cancelable dialog is created lazily and reused; it is shown only when
     * Utils.canShowDialog allows it, and its content view is set after show().
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, R.style.ProgressDailogStyle);
            mProgressDialog.setCancelable(false);
        }

        if (Utils.canShowDialog(this)) {
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.layout_progress_dailog);
            Log.d(TAG, "Show progress dialog");
        }
    }

    /**
     * Dismisses only when the dialog exists and Utils.canShowDialog allows it.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null && Utils.canShowDialog(this)) {
            mProgressDialog.dismiss();
            Log.d(TAG, "dismiss progress dialog");
        }
    }

    /**
     * The token is stored before the request is sent so onResponse can tell this was a Facebook
     * connect.
     */
    @Override
    public void onSuccess(@NonNull LoginResult loginResult) {
        mToken = loginResult.getAccessToken().getToken();
        Call<LoginEntity> call = RetrofitClient.getInterface(getApplication()).facebookAccess(mToken);
        fireRequest(call);
        Log.d(TAG, "Token received");
    }

    /**
     * A cancelled Facebook login only logs; the form stays as it was.
     */
    @Override
    public void onCancel() {
        Log.d(TAG, "Cancel");
    }

    @Override
    public void onError(@NonNull FacebookException exception) {
        MessageUtils.showSnackBar(snakeBarParent, exception.getLocalizedMessage());
        Log.d(TAG, "FacebookException " + exception.getLocalizedMessage());
    }

    /**
     * Index 1 comes from continueToAdditionalRegistrationStep and creates the account with the
     * subscribe flag; index 2 comes from the social path in onResponse and asks the presenter to
     * subscribe, whose result returns through onEvent.
     */
    @Override
    public void onConfirm(boolean isSubscribed, int tabIndex) {
        final String subscribe = isSubscribed ? "1" : "0";
        Log.d(TAG, "Subscribe:" + subscribe);
        if (tabIndex == 1) {
            Call<LoginEntity> call = RetrofitClient.getInterface(getApplication())
                    .create(emailEditText.getText().toString(), passwordEditText.getText().toString(), subscribe);
            fireRequest(call);
        } else if (tabIndex == 2) {
            mItalyTwoStepPresenter.subscribe(subscribe);
            showProgressDialog();
        }
    }

    /**
     * Ends the wait started by onConfirm for index 2 and shows a generic error.
     */
    public void onEvent(SubscriptionVolleyError error) {
        hideProgressDialog();
        MessageUtils.showSnackBar(snakeBarParent, getString(R.string.message_error));
    }

    /**
     * A null response shows a generic error; success finishes with RESULT_OK and failure shows the
     * server's error list.
     */
    public void onEvent(@NonNull ConsentConfirmedEvent event) {
        hideProgressDialog();
        BaseEntity baseEntity = event.getResponse();
        if (baseEntity == null) {
            MessageUtils.showSnackBar(snakeBarParent, getString(R.string.message_error));
            return;
        }
        if (baseEntity.success) {
            Log.d(TAG, "" + baseEntity.success);
            setResult(RESULT_OK);
            finish();
        } else {
            MessageUtils.showErrorMessage(this, snakeBarParent, baseEntity.errors);
        }
    }

    /**
     * Closes the top fragment, then selects the register tab, which runs onTabSelected and flips
     * the form back to registration.
     */
    @Override
    public void onCreateNewAccountClicked() {
        onBackPressed();
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Shows the connection error of the Google client only when it carries a message.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        final String errorMessage = connectionResult.getErrorMessage();
        if (errorMessage != null) {
            MessageUtils.showSnackBar(snakeBarParent, errorMessage);
        }
    }

    /**
     * A failed save that has a resolution opens the system prompt, whose result comes back as
     * RC_CREDENTIALS_SAVE; otherwise the failure is only logged.
     */
    private void onCredentialsResult(com.google.android.gms.common.api.Status status) {
        if (status.isSuccess()) {
            Log.d(TAG, "SAVE: OK");
        } else {
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(this, RC_CREDENTIALS_SAVE);
                } catch (IntentSender.SendIntentException e) {
                    // Failed to send the intent.
                    Log.e(TAG, "STATUS: Failed to send resolution.", e);
                }
            } else {
                Log.e(TAG, "STATUS: Status has no resolution." + status);
            }
        }
    }

    /**
     * Fetches a Google OAuth2 access token for the signed-in email off the main thread and hands
     * it to the server. Any failure returns INVALID; a UserRecoverableAuthException also launches
     * its consent intent under RC_USER_PERMISSION, which restarts sign-in in onActivityResult.
     */
    private class GetIdTokenTask extends AsyncTask<String, Void, String> {

        private static final String INVALID = "invalid";

        @Nullable
        @Override
        protected String doInBackground(String... params) {
            try {
                String email = params[0];
                Account account = new Account(email, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                return GoogleAuthUtil.getToken(getApplicationContext(), account, OAUTH2 + TextUtils.join(" ", PERMISSIONS));
            } catch (Exception e) {
                if (e instanceof UserRecoverableAuthException) {
                    startActivityForResult(((UserRecoverableAuthException) e).getIntent(), RC_USER_PERMISSION);
                }
                return INVALID;
            }
        }

        /**
         * Sends the token as JSON with a 3600-second expiry and a creation time in seconds since
         * the epoch, then keeps it in mToken so onResponse tracks the result as a social connect.
         */
        @Override
        protected void onPostExecute(String token) {
            if (INVALID.equals(token)) {
                return;
            }

            GoogleAuthenticationData data = new GoogleAuthenticationData();
            data.access_token = token;
            data.expires_in = 3600;
            data.created = System.currentTimeMillis() / 1000;

            Gson gson = new Gson();
            Call<LoginEntity> call =
                    RetrofitClient.getInterface(getApplication()).googlePlusAccess(gson.toJson(data));
            fireRequest(call);
            mToken = token;
        }
    }
}
