/*
 * Looks up the identity screen's widgets in a view tree and stores them in IdentityActivity's
 * fields: email and password inputs, EULA switch and texts, login and register buttons, social
 * login buttons, tabs, flipper, switcher, toolbar and containers. unbind nulls them all again.
 * Most lookups are optional, so a layout may lack those views and the field stays null. The app
 * bar and the coordinator layout are required. Construct this on the UI thread after
 * setContentView, and call unbind at most once.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Searches from the window's decor view, which holds all the content the activity has set, so
    // this constructor finds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is absent. It throws only if the view it finds
    // has a different type than the field.
    target.emailEditText = Utils.findOptionalViewAsType(source, R.id.email_edittext, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findOptionalViewAsType(source, R.id.password_edittext, "field 'passwordEditText'", EditText.class);
    target.emailTextInputLayout = Utils.findOptionalViewAsType(source, R.id.email_textinputlayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findOptionalViewAsType(source, R.id.password_textinputlayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.registerButton = Utils.findOptionalViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.eulaSwitchCompat = Utils.findOptionalViewAsType(source, R.id.terms_conditions_switch, "field 'eulaSwitchCompat'", SwitchCompat.class);
    target.eulaTextView = Utils.findOptionalViewAsType(source, R.id.terms_conditions_text, "field 'eulaTextView'", TextView.class);
    target.eulaErrorView = Utils.findOptionalViewAsType(source, R.id.eula_error_message, "field 'eulaErrorView'", TextView.class);
    target.switchContainer = Utils.findOptionalViewAsType(source, R.id.switch_container, "field 'switchContainer'", LinearLayout.class);
    target.passwordForgottenTextView = Utils.findOptionalViewAsType(source, R.id.password_forgotten_text, "field 'passwordForgottenTextView'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'linearLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // A required lookup: ButterKnife throws IllegalStateException naming 'appBarLayout' if there
    // is no R.id.appbar, so every layout bound here must contain it.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Plain findViewById does no type check and raises no error; the field is simply null when the
    // id is missing.
    target.socialNetsLayout = source.findViewById(R.id.social_nets_layout);
    target.facebookButton = Utils.findOptionalViewAsType(source, R.id.facebook_login_button, "field 'facebookButton'", ImageButton.class);
    target.googlePlusButton = Utils.findOptionalViewAsType(source, R.id.google_plus_login_button, "field 'googlePlusButton'", ImageButton.class);
    // The second required view; a layout without R.id.coordinatorlayout fails binding at this
    // point.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.parentView = Utils.findOptionalViewAsType(source, R.id.activity_root_parent, "field 'parentView'", FrameLayout.class);
    target.viewFlipper = Utils.findOptionalViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewSwitcher = Utils.findOptionalViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.loginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    // The fragment container view is stored under snakeBarParent, again without a type check.
    target.snakeBarParent = source.findViewById(R.id.fragment_container);
    target.offlineView = source.findViewById(R.id.internet_offline_view);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any second unbind.
    this.target = null;

    // Nulling every field drops the view references, so the activity no longer holds the old view
    // hierarchy after unbind.
    target.emailEditText = null;
    target.passwordEditText = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.registerButton = null;
    target.eulaSwitchCompat = null;
    target.eulaTextView = null;
    target.eulaErrorView = null;
    target.switchContainer = null;
    target.passwordForgottenTextView = null;
    target.linearLayout = null;
    target.mTabLayout = null;
    target.appBarLayout = null;
    target.socialNetsLayout = null;
    target.facebookButton = null;
    target.googlePlusButton = null;
    target.coordinatorLayout = null;
    target.parentView = null;
    target.viewFlipper = null;
    target.viewSwitcher = null;
    target.loginButton = null;
    target.snakeBarParent = null;
    target.offlineView = null;
    target.toolbar = null;
  }
}
