/*
 * Connects LockActivity's view fields and click handlers to views in its layout, and undoes this
 * on unbind. The constructor looks up each view by id under the given root, which defaults to the
 * window's decor view. Four buttons are required and each gets a debouncing click listener that
 * forwards to onButtonSelected or onFBLoginClick. The other views are looked up optionally and may
 * be null. unbind clears every field and listener and can be called only once.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  /**
   * Kept so that unbind can remove the listeners after the target's fields have been cleared.
   */
  private View signInView;
  private View signUpView;
  private View selectCountryView;
  private View fbLoginView;

  @UiThread
  public LockActivity_ViewBinding(LockActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the method that
    // needs the view.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onButtonSelected'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    signInView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onButtonSelected'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", Button.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonSelected(clicked);
      }
    });
    // Optional lookup: findViewById leaves the field null when the layout has no such view.
    target.navbarView = source.findViewById(R.id.navigationbar_view);
    view = Utils.findRequiredView(source, R.id.select_country, "method 'onButtonSelected'");
    target.selectShopButton = Utils.castView(view, R.id.select_country, "field 'selectShopButton'", Button.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_login_button, "method 'onFBLoginClick'");
    target.fbLoginButton = Utils.castView(view, R.id.fb_login_button, "field 'fbLoginButton'", Button.class);
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFBLoginClick();
      }
    });
    // findOptionalViewAsType returns null for a missing view but still checks the type of a view
    // that exists.
    target.flagImage = Utils.findOptionalViewAsType(source, R.id.ic_flag, "field 'flagImage'", ImageView.class);
    target.snakeBarParent = source.findViewById(R.id.root_layout);
    target.contentContainer = source.findViewById(R.id.container_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockActivity target = this.target;
    // A second unbind fails fast because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;
    target.signUpButton = null;
    target.navbarView = null;
    target.selectShopButton = null;
    target.fbLoginButton = null;
    target.flagImage = null;
    target.snakeBarParent = null;
    target.contentContainer = null;

    // Listeners are removed so that the views no longer hold references to the activity.
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
  }
}
