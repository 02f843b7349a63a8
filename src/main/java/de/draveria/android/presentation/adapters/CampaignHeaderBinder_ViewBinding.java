/*
 * Binds the views of a CampaignHeaderBinder to its fields from a given root view and wires two
 * click handlers, then undoes both in unbind. The constructor looks up each id as a required view
 * and casts it, so a missing or wrongly typed view fails at bind time rather than later. The two
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once after construction; a second call throws because the first
 * one clears the target.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CampaignHeaderBinder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CampaignHeaderBinder target;

  /**
   * Xmas special container, kept only so unbind can remove its click listener.
   */
  private View view2131361913;

  /**
   * Header card view, kept only so unbind can remove its click listener.
   */
  private View view2131362133;

  @UiThread
  public CampaignHeaderBinder_ViewBinding(final CampaignHeaderBinder target, View source) {
    this.target = target;

    View view;
    target.campaignImage = Utils.findRequiredViewAsType(source, R.id.campaign_image, "field 'campaignImage'", ImageView.class);
    target.campaignVideoWebView = Utils.findRequiredViewAsType(source, R.id.campaign_video_mood, "field 'campaignVideoWebView'", WebView.class);
    target.moodLayout = Utils.findRequiredViewAsType(source, R.id.campaign_mood_holder, "field 'moodLayout'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.campaign_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.campaign_subtitle, "field 'mSubTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.campaign_description, "field 'mDescription'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mDate'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.cardview_xmas_special, "field 'mXmasSpecialContainer' and method 'onXmasSpecialClick'");
    target.mXmasSpecialContainer = Utils.castView(view, R.id.cardview_xmas_special, "field 'mXmasSpecialContainer'", FrameLayout.class);
    view2131361913 = view;
    // Debounced listener, so rapid repeated taps are collapsed before they reach
    // onXmasSpecialClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXmasSpecialClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mXmasSpecialText = Utils.findRequiredViewAsType(source, R.id.text_xmas_special, "field 'mXmasSpecialText'", TextView.class);
    target.productSeparator = Utils.findRequiredView(source, R.id.product_separator, "field 'productSeparator'");
    target.messageLineTextView = Utils.findRequiredViewAsType(source, R.id.message_line, "field 'messageLineTextView'", TextView.class);
    // The header card gets only a click handler and no field, so this local reference is the only
    // one kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_card_view, "method 'onClick'");
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignHeaderBinder target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaignImage = null;
    target.campaignVideoWebView = null;
    target.moodLayout = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mDate = null;
    target.mXmasSpecialContainer = null;
    target.mProgressBar = null;
    target.mXmasSpecialText = null;
    target.productSeparator = null;
    target.messageLineTextView = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that capture the
    // target.
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
  }
}
