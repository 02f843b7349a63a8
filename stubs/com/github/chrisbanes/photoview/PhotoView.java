// Stand-in for com.github.chrisbanes:PhotoView, which no registry here serves: PhotoView built from a
// context and its attributes (the Shop product photo's ScalablePhotoView extends it), and the members the
// Club product page's zoomed photo and the Shop product page's full-screen photo call: its scale (set, read,
// the minimum) and its double-tap listener.
// A plain image view here: the scale is kept but not drawn, and neither pinch nor double tap zooms.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float scale = 1F;
    private GestureDetector.OnDoubleTapListener onDoubleTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return 1F;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScale(float scale, boolean animate) {
        this.scale = scale;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = scale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
    }
}
