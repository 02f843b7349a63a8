/*
 * Consecutive integer constants, 4103 to 4107, one per menu web page: account, coupons, orders,
 * invitations and newsletters.
 */
package de.draveria.android.domain.web;

public class MenuWebPageRequest {

    public static final int ACCOUNT = 4103;

    public static final int COUPONS = 4104;
    public static final int ORDERS = 4105;

    public static final int INVITATIONS = 4106;
    public static final int NEWSLETTERS = 4107;
}
