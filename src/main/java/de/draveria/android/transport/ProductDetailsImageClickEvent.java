/*
 * Event with no stored fields, so receivers get no data from it.
 */
package de.draveria.android.transport;

public class ProductDetailsImageClickEvent {

	public ProductDetailsImageClickEvent(int position) {
	}

}
