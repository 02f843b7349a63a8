/*
 * Dagger AndroidInjector that injects the members of RatingReviewFragment instances.
 */
package di2;

import app.rating2.RatingReviewFragment;

public interface RatingReviewFragmentComponent extends dagger.android.AndroidInjector<RatingReviewFragment> {}
