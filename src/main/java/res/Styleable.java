package res;

/**
 * Resource ids by name; each field points at the styleable resource its name gives in the app's R class.
 */
public final class Styleable {

    public static int[] ratingView = R.styleable.RatingView;
    public static int ratingViewAlternateStars = R.styleable.RatingView_alternateStars;
    public static int ratingViewRating = R.styleable.RatingView_rating;

}
