/*
 * Models a menu entry as a numeric title, a kind from Type and a list of nested entries, empty by
 * default, so menus can nest to any depth.
 */
package de.draveria.domain.entities

data class MenuItem(
    val title: Int,
    val type: Type,
    val submenu: List<MenuItem> = emptyList()
) {
    enum class Type {
        SECTION,
        ORDERS,
        COUPONS,
        ACCOUNT_SETTINGS,
        PUSH_NOTIFICATIONS,
        EMAIL_NOTIFICATIONS,
        NEWSLETTER,
        RECENTLY_VIEWED,
        REFER_A_FRIEND,
        GIFT_VOUCHERS,
        INTERIOR_DESIGN_SERVICE,
        CALL_CUSTOMER_CARE,
        EMAIL_CUSTOMER_CARE,
        TNC,
        PRIVACY_POLICY,
        DATA_TRACKING,
        IMPRINT,
        HELP,
        TIME_MACHINE,
        LOGOUT,
        DEEPLINKS_DEBUG
    }
}
