/*
 * Public entry point that exposes the internal clicks extension outside the module.
 */
package app.ui.events

import android.view.View
import io.reactivex.rxjava3.core.Observable

fun View.viewClicks(): Observable<Unit> = this.clicks()
