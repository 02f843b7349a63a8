/*
 * Returns this image, or a new Image2 built from an empty string and two zeros when it is null.
 */
package app.util2

import app.catalog.Image2

fun Image2?.orDefault(): Image2 {
    return this ?: Image2("", 0, 0)
}
