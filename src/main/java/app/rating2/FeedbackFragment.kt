/*
 * Lets the user write feedback and sends it by email, then closes the enclosing dialog. The second
 * button builds a SENDTO mail intent whose body is the typed text followed by app and device
 * details, shows a chooser, and dismisses the parent. The first button only dismisses the parent.
 */
package app.rating2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.campaign2.StringRes
import app.binding2.EditTextButtonsBinding
import app.ui.util.AppInfo
import buildinfo.VersionProvider
import java.util.Locale

class FeedbackFragment : Fragment() {
    private var _binding: EditTextButtonsBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView clears the backing field.
     */
    private val binding: EditTextButtonsBinding get() = _binding!!
    private val versionProvider: VersionProvider = AppInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditTextButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            it.secondButton.setOnClickListener(::sendFeedbackEmail)
            it.firstButton.setOnClickListener(::onCloseClick)
        }
    }

    private fun sendFeedbackEmail(inputView: View) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", "service@homestore.example", null)
            putExtra(Intent.EXTRA_SUBJECT, getString(StringRes.feedbackEmailSubject))
            putExtra(Intent.EXTRA_TEXT, binding.input.text.toString() + buildDeviceInfo())
        }
        startActivity(Intent.createChooser(emailIntent, getString(StringRes.feedbackChooserTitle)))
        // The dialog closes while the chooser is still showing; the typed text has already been
        // copied into the intent.
        dismissParent()
    }

    private fun onCloseClick(view: View) {
        dismissParent()
    }

    /**
     * The parent must be a DialogFragment or absent; with no parent nothing happens.
     */
    private fun dismissParent() {
        (parentFragment as DialogFragment?).let {
            it?.dismiss()
        }
    }

    /**
     * With version 5.2, SDK 33 and model M1, this yields two line breaks, then Homestore :v5.2,
     * Android :v33 and Device :M1, each on its own line.
     */
    private fun buildDeviceInfo(): String = String.format(
        Locale.ENGLISH,
        "%n%nHomestore :v%s%nAndroid :v%d%nDevice :%s",
        versionProvider.version,
        Build.VERSION.SDK_INT,
        Build.MODEL
    )
}
