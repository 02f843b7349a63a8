/*
 * Extension that wraps an annotations owner in LazyJavaAnnotations bound to this context, returned
 * as e_2.
 */
package app.java.lazy

import fk.e_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import uk.d_2

internal fun LazyJavaContext.createAnnotations(annotationsOwner: d_2): e_2 {
    return LazyJavaAnnotations(this, annotationsOwner)
}
