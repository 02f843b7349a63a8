/*
 * Declares an empty marker interface with no members.
 */
package de.draveria.android.stetho

interface StethoHelper
