/*
 * Extracts a display title and an image URL from a slider item.
 */
package de.draveria.android.presentation.adapters;

public interface SliderItemWrapper<T> {

    String getTitle(T t);

    String getImageUrl(T t);
}
