/*
 * Shows an AlertDialog with three text inputs for the host, domain and content domain kept in
 * Preferences. onResume fills the inputs from Preferences. The OK button writes the inputs back,
 * dismisses the dialog and then notifies the LocaleChangeListener that was captured in onAttach.
 * The view binding exists only between onCreateDialog and onDestroyView.
 */
package app.rating2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.binding.EditFormBinding
import config.Preferences
import de.draveria.domain.countries.CountryCode
import dialogs.BaseDialogFragment
import config.ConfigWrapper as LoginForm
import host.HostResolver
import java.lang.ref.WeakReference
import javax.inject.Inject

class ConfigureHostDialogFragment : BaseDialogFragment() {

  /**
   * Assigned in onAttach only when the context implements LocaleChangeListener. It is held weakly
   * so that this dialog does not keep the activity alive.
   */
  private lateinit var changeShopInterfaceRef: WeakReference<LocaleChangeListener>

  @Inject lateinit var preferences: Preferences
  @Inject lateinit var configWrapper: LoginForm
  @Inject lateinit var hostResolver: HostResolver

  private var _binding: EditFormBinding? = null
  /**
   * Reading this after onDestroyView has cleared _binding throws.
   */
  val binding get() = _binding!!

  override fun onAttach(context: Context) {
    super.onAttach(context)

    (context as? LocaleChangeListener)?.let {
      changeShopInterfaceRef = WeakReference(it)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = activity ?: throw IllegalStateException("Activity in ConfigureHostFragment must not be null")
    _binding = EditFormBinding.inflate(layoutInflater)
    return AlertDialog.Builder(activity)
      .setTitle("Configure Host")
      .setView(binding.root)
      .setNegativeButton(getString(android.R.string.cancel), null)
      .setPositiveButton(getString(android.R.string.ok), ::onConfirmClicked)
      .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun onConfirmClicked(dialog: DialogInterface?, which: Int) {
    saveConfiguration(dialog!!)
  }

  override fun onResume() {
    super.onResume()

    val host = preferences.getHost()
    val domain = preferences.getDomain()
    val contentDomain = preferences.getContentDomain()
    // A null or empty stored host falls back to HostResolver's default host. The domain and
    // content domain are shown exactly as stored.
    if (host != null && host.isNotEmpty()) {
      binding.firstInput.setText(host)
    } else if (context != null) {
      binding.firstInput.setText(hostResolver.getDefaultHost())
    }
    // The third input holds the domain and the second input holds the content domain, and
    // saveConfiguration reads them with the same mapping.
    binding.thirdInput.setText(domain)
    binding.secondInput.setText(contentDomain)
  }

  private fun saveConfiguration(dialog: DialogInterface) {
    val host = binding.firstInput.text.toString()
    // An empty host clears all three values, whatever the domain fields contain. Otherwise all
    // three values are written, and empty domain strings are written too.
    if (host.isEmpty()) {
      preferences.clearHost()
      preferences.clearDomain()
      preferences.clearContentDomain()
    } else {
      preferences.setHost(host)
      val domain = binding.thirdInput.text.toString()
      val contentDomain = binding.secondInput.text.toString()
      preferences.setDomain(domain)
      preferences.setContentDomain(contentDomain)
    }
    dialog.dismiss()
    // Runs after the dialog is dismissed and reports CountryCode.CUSTOM.code, but only if the
    // listener's activity is still reachable.
    changeShopInterfaceRef.get()?.onLocaleChanged(CountryCode.CUSTOM.code)
  }

  companion object
}
