/*
 * A LinearLayout that acts as a centred, clickable button and builds its children from XML
 * attributes: an optional icon, then an optional label, then an optional enabled state. Attributes
 * are read by index from the ButtonLinear styleable, so the indices must follow that styleable's
 * order. Only constructors that take an AttributeSet build children, and setButtonEnabled then
 * recolours the label.
 */
package de.draveria.android.presentation.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.draveria.android.FontUtils;
import de.draveria.android.R;

@SuppressWarnings("deprecation")
public class ButtonLinear extends LinearLayout {
    public static final String TAG = "ButtonLinear";

    private TextView textView;
    private ImageView icon;

    /**
     * Builds no children, so textView stays null and setButtonEnabled cannot be used.
     */
    public ButtonLinear(Context context) {
        super(context);
    }

    @TargetApi(21)
    public ButtonLinear(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addButton(context, attrs);
    }

    @TargetApi(11)
    public ButtonLinear(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addButton(context, attrs);
    }

    public ButtonLinear(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton(context, attrs);
    }
    private void addButton(@NonNull Context context, AttributeSet attrs) {
        //Skip if in preview mode
        if (isInEditMode()) return;
        setGravity(Gravity.CENTER);
        setClickable(true);

        // Indices read here: 0 enabled flag, 1 icon, 2 text, 3 text colour, 5 font name, 6 icon
        // right margin.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonLinear, 0, 0);
        try {

            // The icon is added before the label, so it comes first, with a gap that defaults to 2
            // pixels.
            if (a.hasValue(1)) {
                Drawable ico = a.getDrawable(1);
                icon = new ImageView(context);
                LayoutParams paramsIcon = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsIcon.rightMargin = a.getDimensionPixelSize(6, 2);
                icon.setLayoutParams(paramsIcon);
                icon.setImageDrawable(ico);
                addView(icon); // Adds the imageview to the layout
            }

            if (a.hasValue(2)) {
                String string = a.getString(2);
                textView = new TextView(context);
                LayoutParams paramsText = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(paramsText);
                textView.setText(string); // Sets the text

                // Without a colour attribute the label keeps the TextView's default colour.
                int color = a.getColor(3, textView.getTextColors().getDefaultColor());
                textView.setTextColor(color); // Set the color

                // Fixed at 20 scaled pixels, the default unit of setTextSize.
                textView.setTextSize(20);


                if (a.hasValue(5)) {
                    String font = a.getString(5);
                    textView.setTypeface(FontUtils.loadFont(context, font));

                }

                addView(textView); //adds the textview to the layout
            }

            // The enabled value is applied; the text colour follows it when attribute 2 created
            // the textView.
            if (a.hasValue(0)) {
                boolean enabled = a.getBoolean(0, false);
                if (textView != null) {
                    setButtonEnabled(enabled);
                } else {
                    setEnabled(enabled);
                }
            }

        } finally {
            // Always recycle the TypedArray
            a.recycle();
        }
    }

    /**
     * Needs the label created from attribute 2; sets it to draveria_turquoise when enabled and
     * dark_green_color otherwise, using the deprecated getColor overload that the class-level
     * suppression covers.
     */
    public void setButtonEnabled(boolean enabled) {
        setEnabled(enabled);
        if (enabled) {
            textView.setTextColor(getResources().getColor(R.color.draveria_turquoise));
        } else {
            textView.setTextColor(getResources().getColor(R.color.dark_green_color));
        }
    }
}
