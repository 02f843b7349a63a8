// PENDING stand-in for the Club main screen de.draveria.android.presentation.activities.MainActivity
// (missing in the tree; only its ButterKnife _ViewBinding and injectors remain). Only what the start
// chain calls: createIntent. Delete when the Club part writes the real screen.
package de.draveria.android.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, deeplink: String?, referrer: String?): Intent =
            Intent(context, MainActivity::class.java)
    }
}
