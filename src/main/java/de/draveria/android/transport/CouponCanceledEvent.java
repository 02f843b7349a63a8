/*
 * Empty marker event; its type alone announces that a coupon was canceled.
 */
package de.draveria.android.transport;

public class CouponCanceledEvent {
}
