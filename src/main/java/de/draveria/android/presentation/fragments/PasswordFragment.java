/*
 * Shows a form for requesting a password reset email, plus a help text whose support phone number
 * and email address open the dialer or a mail app. The send button validates the address and then
 * enqueues a Retrofit forgotPassword call. That call's callbacks do not touch views; they post a
 * sticky success or error event. The fragment receives those events through EventBus only while it
 * is started. On receipt it removes the sticky event, hides the progress dialog, and shows either
 * the success panel, a server error with a register link, or general errors. ButterKnife binds
 * every view field in onCreateView, and all handlers below rely on that having happened.
 */
package de.draveria.android.presentation.fragments;

import android.animation.LayoutTransition;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.ApiError;
import de.draveria.android.data.entities.LoginEntity;
import de.draveria.android.domain.CustomerCareEmailDataBuilder;
import de.draveria.android.presentation.utils.FieldValidator;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.presentation.views.WClickableSpan;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.PasswordForgottenErrorEvent;
import de.draveria.android.transport.PasswordForgottenSuccessEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for handling password recovery on the "Forgot Password" screen.
 */
public class PasswordFragment extends Fragment implements View.OnClickListener
{
    private static final String TAG = "PasswordFragment";

    /**
     * Argument key under which newInstance stores the optional email; onCreateView reads the same
     * key back to prefill the field.
     */
    public static final String EMAIL_EXTRA = "ww_email_extra";

    @Nullable
    @BindView(R.id.send_button)
    Button sendButton;

    @Nullable
    @BindView(R.id.email_textinputlayout)
    TextInputLayout emailTextInputLayout;

    @Nullable
    @BindView(R.id.email_forgottenPasword)
    EditText emailEditText;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.layout_container)
    LinearLayout linearLayout;

    @Nullable
    @BindView(R.id.subtitleTextView)
    TextView subtitleTextView;

    @Nullable
    @BindView(R.id.message_text_view)
    View messageView;

    @Nullable
    @BindView(R.id.contact_supportTextView)
    TextView contactSupportTextView;

    @Nullable
    @BindView(R.id.recovery_checkTxtView)
    TextView recoveryCheckTxtView;

    @Nullable
    @BindView(R.id.password_recovery_help)
    TextView passwordRecoveryHelpTextView;

    @Nullable
    @BindView(R.id.password_recovery_error)
    TextView passwordRecoveryError;

    /**
     * Created on the first send and reused for later sends; hideProgressDialog dismisses it once a
     * result event arrives.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Loaded once in onCreateView and reused by send so that validation error text uses the same
     * typeface as the inputs.
     */
    private Typeface font;

    /**
     * Takes one optional parameter - the email address.
     * If given, the email field is filled in with it.
     * <p>
     * email can be null.
     *
     * @param email - optional email address to prefill, may be null
     * @return instance of a {@link de.draveria.android.presentation.fragments.PasswordFragment}.
     */
    @NonNull
    public static PasswordFragment newInstance(String email)
    {
        // A null email is stored as is, and onCreateView then leaves the field empty.
        Bundle b = new Bundle();
        b.putString(EMAIL_EXTRA, email);
        PasswordFragment frag = new PasswordFragment();
        frag.setArguments(b);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_password, parent, false);
        font = FontUtils.loadFont(getContext(), R.font.font_regular);
        ButterKnife.bind(this, view);
        // Enabling CHANGING animates the container when a child changes size, for example when an
        // error line appears. The container must already carry a LayoutTransition from its layout,
        // because getLayoutTransition returns null otherwise.
        linearLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        sendButton.setOnClickListener(this);
        sendButton.setTypeface(font);
        emailEditText.setTypeface(font);
        emailTextInputLayout.setTypeface(font);

        // Create the support information message
        passwordRecoveryHelpTextView.setLinksClickable(true);
        passwordRecoveryHelpTextView.setMovementMethod(LinkMovementMethod.getInstance());
        String base = getString(R.string.password_recovery_provide_help);
        // The variable phone holds the support email address and number holds the phone number.
        // The format string receives number first, then phone.
        final String phone = getString(R.string.customer_care_email);
        final String number = getString(R.string.customer_care_phone);
        String contactSupport = String.format(getString(R.string.password_recovery_contact_support), number, phone);
        // The base help sentence and the contact sentence are joined with a single space, so both
        // spans below are located in this combined text.
        String completeText = String.format("%s %s", base, contactSupport);

        // Add clickable spans for contact info
        WClickableSpan.OnSpanSelected clickListener = (clickedView, id) ->
        {
            // The ids match the WClickableSpan ids set below: 0 is the phone-number span and 1 is
            // the email span.
            switch (id) {
                case 0:
                    // Open phone application
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    startActivity(phoneIntent);
                    break;
                case 1:
                    // Open email application
                    startActivity(Utils.createEmailIntent(
                            phone,
                            String.format(
                                    "Android %s - %s",
                                    getString(R.string.onboarding_login_screen_forgot_password),
                                    getString(R.string.password_recovery_mailnotexists_subject)
                            ),
                            CustomerCareEmailDataBuilder.buildBodySignature(getContext()))
                    );
                    break;
                default:
                    break;
            }
        };

        SpannableString spanText = new SpannableString(completeText);
        // The span covers the first occurrence of the number in the combined text. The formatted
        // contact string must contain it, because a start of -1 is rejected by setSpan.
        int start = completeText.indexOf(number);
        spanText.setSpan(new WClickableSpan(0, clickListener), start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = completeText.indexOf(phone);
        spanText.setSpan(new WClickableSpan(1, clickListener), start, start + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        passwordRecoveryHelpTextView.setText(spanText);

        // getArguments is dereferenced directly, which relies on the fragment being built through
        // newInstance so that arguments exist.
        final String email = getArguments().getString(EMAIL_EXTRA);
        if (email != null) {
            emailEditText.setText(email);
        }

        // The navigation icon shares onClick with the send button; onClick treats any view other
        // than send_button as a back press.
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);

        return view;
    }

    private void send()
    {
        // Validate email address if provided
        String email = emailEditText.getText().toString();
        boolean valid = FieldValidator.validateEmail(email);
        if (!valid) {
            String emailError;
            // Both outcomes mean the address failed validation, but an empty field gets the
            // "required" message and anything else gets the "invalid" message.
            if (TextUtils.isEmpty(email)) {
                emailError = getString(R.string.email_required);
            } else {
                emailError = getString(R.string.invalid_email);
            }
            emailTextInputLayout.setErrorEnabled(true);
            // The error is passed through FontUtils with the cached font so that it matches the
            // field's typeface.
            emailTextInputLayout.setError(FontUtils.applyTextTypeFace(font, emailError));
            return;
        } else {
            emailTextInputLayout.setErrorEnabled(false);
        }

        // Tracking fires only after validation passes, so rejected addresses are never counted as
        // clicks.
        DraveriaTracker.sendEventForgotPassowrdClick(getActivity());

        // The callbacks only post sticky events, so a reply that arrives while the fragment is
        // stopped is kept until the next registerSticky. Retrofit passes HTTP error statuses to
        // onResponse as well, so those also become success events, usually with a null body.
        RetrofitClient.getInterface(getContext()).forgotPassword(emailEditText.getText().toString()).enqueue(new Callback<LoginEntity>()
        {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response)
            {
                EventBus.getDefault().postSticky(new PasswordForgottenSuccessEvent(response));
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t)
            {
                EventBus.getDefault().postSticky(new PasswordForgottenErrorEvent(t));
            }
        });

        // Shown after enqueue. Retrofit on Android delivers callbacks on the main thread, and send
        // runs there too, so a callback cannot run before this call returns.
        showProgressDialog();
    }

    @Override
    public void onClick(@NonNull final View view)
    {
        if (view.getId() == R.id.send_button) {
            // Clears the server error from a previous attempt before trying again.
            passwordRecoveryError.setVisibility(View.GONE);
            send();
        } else {
            getActivity().onBackPressed();
        }
    }

    private void showProgressDialog()
    {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity(), R.style.ProgressDailogStyle);
            // The dialog is non-cancelable, so it stays up until a result event hides it.
            mProgressDialog.setCancelable(false);
        }
        if (Utils.canShowDialog(getActivity())) {
            mProgressDialog.show();
            // Called after show because the first show creates the dialog and installs
            // ProgressDialog's own layout, which this custom layout then replaces.
            mProgressDialog.setContentView(R.layout.layout_progress_dailog);
        }
    }

    private void hideProgressDialog()
    {
        if (mProgressDialog != null && Utils.canShowDialog(getActivity())) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Events reach this fragment only between onStart and onStop. A reply posted while it is
        // stopped is kept sticky and delivered here on the next start.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Pairs with the registerSticky in onStart, so events are never delivered while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when a {@link de.draveria.android.transport.PasswordForgottenSuccessEvent} gets published
     * in the Applications {@link de.greenrobot.event.EventBus}. This will happen when a HTTP Request for
     * Password Recovery received a response.
     *
     * @param event The Password Recovery Success event.
     */
    public void onEvent(@NonNull PasswordForgottenSuccessEvent event)
    {
        // Removing the sticky event stops a later registerSticky, such as after returning to this
        // screen, from replaying the same reply.
        EventBus.getDefault().removeStickyEvent(event);
        hideProgressDialog();
        Response<LoginEntity> response = event.response;
        LoginEntity loginEntity = response.body();
        // A null body, as with an HTTP error status, only hides the progress dialog and shows
        // nothing else.
        if (loginEntity != null) {
            if (!loginEntity.success) {
                // showErrorText handles only one server error code. Any other error list, or a
                // missing one, falls through to the general error display.
                if (loginEntity.errors != null && showErrorText(loginEntity)) {
                    return;
                }

                // No error specific message, just show the general errors
                MessageUtils.showErrors(getActivity(), linearLayout, loginEntity);
            } else {
                showSuccessfulPasswordResetPage();
            }
        }
    }

    /**
     * @param event The Password Recovery Error event.
     */
    public void onEvent(@NonNull PasswordForgottenErrorEvent event)
    {
        EventBus.getDefault().removeStickyEvent(event);
        hideProgressDialog();
        // Reached for transport-level failures such as no connection or a timeout, which Retrofit
        // reports through onFailure rather than onResponse.
        MessageUtils.handleNetworkError(getActivity(), linearLayout, event.error);
    }

    /**
     * There is one applicable error message (coming from server). If this error happens,
     * this method shows it.
     * When user taps on the register link, the hosting activity is asked to create a new account.
     *
     * @param loginEntity The entity containing the error.
     * @return <code>true</code> if the applicable error message has been shown. <code>false</code>
     * otherwise.
     */
    private boolean showErrorText(@NonNull LoginEntity loginEntity)
    {
        // The help text becomes visible even when no matching error code is found and the method
        // returns false.
        passwordRecoveryHelpTextView.setVisibility(View.VISIBLE);
        for (ApiError error : loginEntity.errors) {
            // Each ApiError must have a non-null errorCode, since equals is called on it. The
            // first matching entry wins.
            if (error.errorCode.equals("CUSTOMER_EMAIL_NOT_EXISTS")) {
                String registerMessageLink = getString(R.string.password_recovery_mail_not_exists_register_link);
                String message = String.format("%s %s", getString(R.string.password_recovery_mail_not_exists), registerMessageLink);
                SpannableString ss = new SpannableString(message);
                // The link span runs from the start of the register text to the end of the
                // message; because of the "%s %s" format, the link text is always last.
                ss.setSpan(new WClickableSpan(0, (clickedView, id) ->
                {
                    // If the hosting activity does not implement OnCreateNewAccount, tapping the
                    // link does nothing.
                    if (getActivity() instanceof OnCreateNewAccount) {
                        ((OnCreateNewAccount) getActivity()).onCreateNewAccountClicked();
                    }
                }), message.indexOf(registerMessageLink), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                passwordRecoveryError.setText(ss);
                passwordRecoveryError.setLinksClickable(true);
                passwordRecoveryError.setMovementMethod(LinkMovementMethod.getInstance());
                passwordRecoveryError.setVisibility(View.VISIBLE);
                emailTextInputLayout.setErrorEnabled(true);
                // A single space switches the input into its error state without adding a second
                // message, because the readable text is in passwordRecoveryError.
                emailTextInputLayout.setError(" ");
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the new screen to user when password is successfully reset.
     */
    private void showSuccessfulPasswordResetPage()
    {
        messageView.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the email field's window token before the success panel is
        // read.
        imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
        emailEditText.clearFocus();
        emailTextInputLayout.clearFocus();
        // Prefixed "1." to pair with the "2." contact line below, forming a numbered list of next
        // steps.
        String checkJunk = String.format("1. %s", getString(R.string.password_recovery_check_junk));
        recoveryCheckTxtView.setText(checkJunk);
        String email = emailEditText.getText().toString();
        String inboxText = String.format(getString(R.string.password_recovery_checkinbox_text), email);
        SpannableString ss = new SpannableString(inboxText);
        // Bolds the first occurrence of the submitted address in the inbox text. With an empty
        // address, indexOf returns 0 and the span has zero length.
        int start = inboxText.indexOf(email);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleTextView.setText(ss);

        // Show contact support snippet
        String number = getString(R.string.customer_care_phone);
        // As in onCreateView, phone holds the support email and number holds the phone number.
        String phone = getString(R.string.customer_care_email);
        String contactSupport = String.format(getString(R.string.password_recovery_contact_support), number, phone);
        contactSupport = String.format("2. %s", contactSupport);
        WClickableSpan.OnSpanSelected clickListener = (clickedView, id) ->
        {
            switch (id) {
                case 0:
                    // Open phone application
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    startActivity(phoneIntent);
                    break;
                // Unlike the help-text handler, the email subject here uses the "no email" title
                // rather than the "mail not exists" subject.
                case 1:
                    // Open email application
                    startActivity(Utils.createEmailIntent(
                            phone,
                            String.format(
                                    "Android %s - %s",
                                    getString(R.string.onboarding_login_screen_forgot_password),
                                    getString(R.string.password_recovery_noemail_title)
                            ),
                            CustomerCareEmailDataBuilder.buildBodySignature(getContext())));
                    break;
                default:
                    break;
            }
        };

        SpannableString spanText = new SpannableString(contactSupport);
        start = contactSupport.indexOf(number);
        spanText.setSpan(new WClickableSpan(0, clickListener), start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = contactSupport.indexOf(phone);
        spanText.setSpan(new WClickableSpan(1, clickListener), start, start + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactSupportTextView.setText(spanText);
        contactSupportTextView.setLinksClickable(true);
        contactSupportTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The submit event is tracked only on a successful reset, whereas the click event is
        // tracked on every valid send.
        DraveriaTracker.sendEventForgotPassowrdSubmit(getActivity());
    }

    /**
     * Implemented by the hosting activity; called when the user wants to create a new
     * account instead of trying to recover the password.
     */
    public interface OnCreateNewAccount
    {
        /**
         * Called when the register link in the "email does not exist" error is tapped.
         */
        void onCreateNewAccountClicked();
    }
}
