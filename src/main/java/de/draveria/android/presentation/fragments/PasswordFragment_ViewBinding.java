/*
 * Binds PasswordFragment's view fields to views in the inflated layout and clears them again on
 * unbind. Each lookup is optional, so an id missing from the layout leaves its field null instead
 * of failing. messageView uses plain findViewById because the field is typed as View and needs no
 * cast. unbind may run only once; a second call throws IllegalStateException.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it also serves as the marker for bindings that
   * are already cleared.
   */
  private PasswordFragment target;

  @UiThread
  public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
    this.target = target;

    // The description string names the field in ButterKnife's error messages; the lookup returns
    // null when the id is absent.
    target.emailEditText = Utils.findOptionalViewAsType(source, R.id.email_forgottenPasword, "field 'emailEditText'", EditText.class);
    target.sendButton = Utils.findOptionalViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.emailTextInputLayout = Utils.findOptionalViewAsType(source, R.id.email_textinputlayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'linearLayout'", LinearLayout.class);
    target.messageView = source.findViewById(R.id.message_text_view);
    target.subtitleTextView = Utils.findOptionalViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.contactSupportTextView = Utils.findOptionalViewAsType(source, R.id.contact_supportTextView, "field 'contactSupportTextView'", TextView.class);
    target.recoveryCheckTxtView = Utils.findOptionalViewAsType(source, R.id.recovery_checkTxtView, "field 'recoveryCheckTxtView'", TextView.class);
    target.passwordRecoveryHelpTextView = Utils.findOptionalViewAsType(source, R.id.password_recovery_help, "field 'passwordRecoveryHelpTextView'", TextView.class);
    target.passwordRecoveryError = Utils.findOptionalViewAsType(source, R.id.password_recovery_error, "field 'passwordRecoveryError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFragment target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of a fragment that is
    // no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set as they were bound, so none keeps a reference to the
    // old view hierarchy.
    target.emailEditText = null;
    target.sendButton = null;
    target.emailTextInputLayout = null;
    target.toolbar = null;
    target.linearLayout = null;
    target.messageView = null;
    target.subtitleTextView = null;
    target.contactSupportTextView = null;
    target.recoveryCheckTxtView = null;
    target.passwordRecoveryHelpTextView = null;
    target.passwordRecoveryError = null;
  }
}
