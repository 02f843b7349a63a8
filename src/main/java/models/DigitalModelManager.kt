package models

/**
 * Written as missing: the Shop account screen (com.callaria.android.menu.MyAccountFragment) holds
 * one as an injected field and calls none of its members.
 */
class DigitalModelManager
