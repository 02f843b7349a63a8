/*
 * Binds ChangeShopActivity's views and click handlers from a view tree, by default the window's
 * decor view, and undoes the binding in unbind. Each required view is looked up by id and fails
 * with the given description if it is missing or of the wrong type. The list and close views are
 * kept so unbind can remove their listeners.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ChangeShopActivity_ViewBinding implements Unbinder {
  private ChangeShopActivity target;

  private View view2131362202;

  private View view2131362151;

  @UiThread
  public ChangeShopActivity_ViewBinding(ChangeShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeShopActivity_ViewBinding(final ChangeShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.list, "field 'mListView'", ListView.class);
    view2131362202 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2);
      }
    });
    target.configure = Utils.findRequiredViewAsType(source, R.id.configure_host, "field 'configure'", TextView.class);
    target.currentStage = Utils.findRequiredViewAsType(source, R.id.custom_host, "field 'currentStage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_close, "method 'onCloseClick'");
    view2131362151 = view;
    // Debounced listener, so rapid repeat taps do not call onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeShopActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.configure = null;
    target.currentStage = null;

    ((AdapterView<?>) view2131362202).setOnItemClickListener(null);
    view2131362202 = null;
    // Detaching the listeners drops their references to the activity.
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
  }
}
