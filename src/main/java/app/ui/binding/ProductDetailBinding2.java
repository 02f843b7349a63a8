/*
 * Binds an existing view tree holding nine text views, three constraint Guidelines, an image and a
 * plain divider View, each found by id below the root. The root is kept as a plain View without a
 * cast, so any root type is accepted as long as all fourteen children exist. bind searches them in
 * a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ProductDetailBinding2 implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind passes the root through uncast;
   * getRoot() therefore returns View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView seventhText;

  /**
   * Held as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final TextView ninthText;

  /**
   * The parameter order interleaves guidelines, texts and the image, and bind must pass arguments
   * in exactly this order. Many share the TextView or Guideline type, so a swap would compile but
   * would bind the wrong views.
   */
  private ProductDetailBinding2(@NonNull View rootView, @NonNull TextView firstText,
      @NonNull Guideline firstGuideline, @NonNull TextView secondText,
      @NonNull Guideline secondGuideline, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull ImageView image, @NonNull TextView seventhText, @NonNull View divider,
      @NonNull TextView eighthText, @NonNull Guideline thirdGuideline,
      @NonNull TextView ninthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstGuideline = firstGuideline;
    this.secondText = secondText;
    this.secondGuideline = secondGuideline;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.image = image;
    this.seventhText = seventhText;
    this.divider = divider;
    this.eighthText = eighthText;
    this.thirdGuideline = thirdGuideline;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detail_first_guideline;
      // A Guideline is a View, so it is found by id like the other children even though it is an
      // invisible helper for constraints.
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.detail_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.detail_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.detail_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.detail_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.detail_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detail_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      // Looked up with the plain View type, so any view carrying detail_divider is accepted
      // without a ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detail_eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.detail_third_guideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.detail_ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // rootView is not cast here, so this line cannot throw; every failure path is a break taken
      // earlier.
      return new ProductDetailBinding2(rootView, firstText, firstGuideline, secondText,
          secondGuideline, thirdText, fourthText, fifthText, sixthText, image, seventhText,
          divider, eighthText, thirdGuideline, ninthText);
    }
    // If only detail_ninth_text is absent, all thirteen earlier lookups succeed before the final
    // break, so this message comes only after the full search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
