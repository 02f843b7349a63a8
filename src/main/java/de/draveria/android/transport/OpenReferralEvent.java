/*
 * Empty marker event; its type alone is the signal to open the referral.
 */
package de.draveria.android.transport;

public class OpenReferralEvent {
}
