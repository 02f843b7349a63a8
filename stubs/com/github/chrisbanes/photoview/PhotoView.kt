// Stand-in for com.github.chrisbanes:PhotoView, which no registry here serves: PhotoView built from a
// context and its attributes, the only member the built code calls (the Shop product photo's
// ScalablePhotoView extends it); a plain image view here (its pinch and double-tap zoom is not
// reproduced).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle)
