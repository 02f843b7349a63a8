/*
 * Fragment for the MyAccount screen, bound to MyAccountViewModel and rendering MyAccountScreen.
 */
package de.draveria.android.dragonfly.ui.myaccount

import androidx.compose.runtime.Composable

/**
 * "MyAccount" screen.
 */
class MyAccountFragment : MyAccountFragmentBase(MyAccountViewModel::class) {
    @Composable
    override fun Content() {
        MyAccountScreen()
    }
}
