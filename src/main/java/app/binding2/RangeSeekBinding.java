/*
 * Binds a ConstraintLayout holding a SeekBarRangedView and three text labels: a minimum, a maximum
 * and a value. inflate builds it from StringIds.rangeSeek, and bind resolves the four children in
 * order. If one is absent, bind throws a NullPointerException naming the first missing id, so a
 * returned binding always has all four views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.guilhe.views.SeekBarRangedView;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RangeSeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final SeekBarRangedView seekBar;
  @NonNull
  public final TextView maxLabel;
  @NonNull
  public final TextView minLabel;
  @NonNull
  public final TextView valueLabel;
  /**
   * Parameters are ordered max label, min label, seek bar, value label. This matches the lookup
   * order in bind but not the field order; the assignments are by name.
   */
  private RangeSeekBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull TextView maxLabel,
   @NonNull TextView minLabel,
   @NonNull SeekBarRangedView seekBar,
   @NonNull TextView valueLabel
  ) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.valueLabel = valueLabel;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static RangeSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters; the view is attached only if attachToParent is true,
    // via addView.
    View root = inflater.inflate(StringIds.rangeSeek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RangeSeekBinding.bind(root);
  }
  @NonNull
  public static RangeSeekBinding bind(@NonNull View rootView) {
    // Lookup order is max, min, seek bar, value. With both labels present but no seek bar, id is
    // ColorIds.rangeSeekBar when the exception is raised.
    int id = ColorIds.rangeSeekMax;
    final TextView maxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (maxLabel != null) {
      id = ColorIds.rangeSeekMin;
      final TextView minLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minLabel != null) {
        id = ColorIds.rangeSeekBar;
        // The cast requires the library's SeekBarRangedView under this id; another view type
        // throws ClassCastException.
        final SeekBarRangedView seekBar = (SeekBarRangedView) ViewBindings.findChildViewById(rootView, id);
        if (seekBar != null) {
          id = ColorIds.rangeSeekValue;
          final TextView valueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (valueLabel != null) {
            // The root cast throws ClassCastException unless the root is a ConstraintLayout.
            return new RangeSeekBinding((ConstraintLayout) rootView, maxLabel, minLabel, seekBar, valueLabel);
          }
        }
      }
    }
    // Reached only after a lookup returned null.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
