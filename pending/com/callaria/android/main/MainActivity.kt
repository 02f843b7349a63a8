// PENDING stand-in for src/main/java/com/callaria/android/main/MainActivity.kt (the Shop main
// screen, still in left-out.txt). Only what the start chain calls: createIntent. Delete when the
// real screen compiles.
package com.callaria.android.main

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    companion object {
        fun createIntent(
            context: Context,
            deeplink: String? = null,
            referrer: String? = null,
        ): Intent = Intent(context, MainActivity::class.java)
    }
}
