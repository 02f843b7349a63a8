/*
 * Implements StethoHelper with an empty class that holds no state.
 */
package de.draveria.android.stetho

class StethoHelperImpl(): StethoHelper {
}
