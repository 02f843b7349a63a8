package res;

/**
 * ProgressButton's attributes (declare-styleable ProgressButton): the styleable and the index of
 * each attribute in it.
 */
public final class ProgressButtonAttrs {

    public static int[] styleable = R.styleable.ProgressButton;
    public static int buttonStyle = R.styleable.ProgressButton_buttonStyle;
    public static int buttonText = R.styleable.ProgressButton_buttonText;
    public static int indicatorTint = R.styleable.ProgressButton_indicatorTint;

}
