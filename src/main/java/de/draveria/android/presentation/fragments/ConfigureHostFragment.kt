/*
 * Shows a dialog for entering a custom host with a username and password, all stored in
 * AppPreferences. onCreateDialog builds the AlertDialog from the dialog_stage_access layout. Each
 * onResume refills the fields from the preferences; when no host is stored, the host field gets
 * the HostResolver default instead. OK runs applyConfiguration, which saves the three fields or
 * clears them when the host is empty, dismisses the dialog and tells the attached
 * ChangeShopInterface to switch to the custom country code. Cancel saves nothing.
 */
package de.draveria.android.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import de.draveria.android.HostResolver
import de.draveria.android.R
import de.draveria.android.di.Injectable
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.preferences.AppPreferences

import kotlinx.android.synthetic.main.dialog_stage_access.*

import java.lang.ref.WeakReference
import javax.inject.Inject

class ConfigureHostFragment : DialogFragment(), Injectable {
    @Inject
    lateinit var preferences: AppPreferences
    /**
     * Assigned only in onAttach, and only when the host context implements ChangeShopInterface;
     * the weak reference lets the callback be skipped once the host is gone.
     */
    private lateinit var changeShopInterfaceRef: WeakReference<ChangeShopInterface?>

    private fun applyConfiguration(di: DialogInterface) {
        // The fields live in the dialog's inflated content, so they are reached through the dialog
        // rather than the fragment view.
        val hostName = dialog?.hostname?.text.toString()
        // An empty host resets host, username and password together, whatever the other two fields
        // hold.
        if (hostName.isEmpty()) {
            preferences.resetHost()
            preferences.resetUsername()
            preferences.resetPassword()
        } else {
            preferences.setHost(hostName)
            // With a host given, username and password are stored as typed, so empty fields are
            // saved as empty strings rather than reset.
            val username = dialog?.username?.text.toString()
            val password = dialog?.password?.text.toString()
            preferences.setUsername(username)
            preferences.setPassword(password)
        }
        di.dismiss()
        // Passes CountryCode.CUSTOM's value so the host switches to the configuration just saved;
        // nothing happens if the reference was cleared.
        changeShopInterfaceRef.get()?.changeShop(CountryCode.CUSTOM.value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChangeShopInterface) {
            this.changeShopInterfaceRef = WeakReference(context)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the inflater and the builder need the activity, so creating the dialog while
        // detached fails fast.
        val activity = activity ?: throw IllegalStateException("Activity in ConfigureHostFragment must not be null")

        // No parent is passed because AlertDialog attaches the view itself through setView.
        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_stage_access, null)
        return AlertDialog.Builder(activity)
            .setTitle("Configure Host")
            .setView(content)
            .setNegativeButton(getString(android.R.string.cancel), null)
            .setPositiveButton(getString(android.R.string.ok)) { di, _ ->
                applyConfiguration(di)
            }
            .create()
    }

    /**
     * Runs after onCreateDialog, so the dialog and its fields exist here and show the current
     * preferences each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        val host = preferences.getHost()
        val username = preferences.getUsername()
        val password = preferences.getPassword()

        if (!host.isNullOrEmpty()) {
            dialog?.hostname?.setText(host)
        } else {
            context?.let { dialog?.hostname?.setText(HostResolver.getHost(it)) }
        }
        // Username and password are always copied from the preferences, even when no host is
        // stored.
        dialog?.username?.setText(username)
        dialog?.password?.setText(password)
    }
}
