/*
 * Extends the toolbar drawer toggle so that each drawer opening, after the base class handles it,
 * is emitted as true to observers of getDrawerOpened.
 */
package de.draveria.android.presentation.utils

import android.app.Activity
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DraveriaDrawerToggle(
    activity: Activity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, 0, 0) {

    private val drawerOpened: PublishSubject<Boolean> = PublishSubject.create()

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)

        // PublishSubject keeps no replay, so only openings after subscription arrive; false is
        // never emitted.
        drawerOpened.onNext(true)
    }

    fun getDrawerOpened(): Observable<Boolean> = drawerOpened
}
