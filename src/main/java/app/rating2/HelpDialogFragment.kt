/*
 * A two-button fragment that closes its parent DialogFragment. The second button opens the store
 * URL in a view intent and then dismisses. The first button only dismisses.
 */
package app.rating2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding2.DualButtonBinding

class HelpDialogFragment : Fragment() {

  private var binding: DualButtonBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DualButtonBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    requireBinding().secondButton.setOnClickListener(::onStoreLinkClicked)
    requireBinding().firstButton.setOnClickListener(::onCloseClicked)
  }

  private fun requireBinding(): DualButtonBinding {
    // Valid only between onCreateView and onDestroyView, because onDestroyView clears the binding.
    return binding!!
  }

  private fun onCloseClicked(v: View) {
    dismissParentDialog()
  }

  private fun onStoreLinkClicked(v: View) {
    // The URL is R.string.storeUrl formatted with a fixed package string.
    val intent = Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(
        getString(
          R.string.storeUrl,
          "de.draveria.android"
        )
      )
    }
    startActivity(intent)
    dismissParentDialog()
  }

  /**
   * Does nothing when there is no parent fragment. If the parent is not a DialogFragment, the cast
   * throws ClassCastException.
   */
  private fun dismissParentDialog() {
    (parentFragment as DialogFragment?)?.dismiss()
  }
}
