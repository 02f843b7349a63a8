/*
 * Asks the user to turn on push notifications for one slug and reports the outcome to subscribers
 * of getResultObservable. The enable button first checks the system-level switch. If that switch
 * is off, the user is sent to the system settings screen and no result is published. If it is on,
 * the push setting is saved through the use case, and on success a SlugSelection built from the
 * fragment arguments is emitted and the dialog closes. Both lateinit fields must be set before the
 * enable button is pressed.
 */
package app.rating2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseDialogFragment
import app.campaign2.AppThemeResources
import app.core.mvi.unwrapCompositeException
import app.extensions.notificationSettingsIntent
import app.model.SlugSelection
import app.notifications.settings2.UpdatePushEnabledUseCase
import app.ui.binding.ButtonPairBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import notifications.SystemNotificationSettings
import timber.log.Timber

class NotificationsPromptDialog : BaseDialogFragment() {
    lateinit var systemNotificationSettings: SystemNotificationSettings
    lateinit var saveNotificationsSettingsUseCase: UpdatePushEnabledUseCase

    private var _binding: ButtonPairBinding? = null
    val binding: ButtonPairBinding get() = _binding!!
    /**
     * Holds the pending save and is cleared in onStop, so a save still running when the dialog
     * stops never publishes.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only to observers that are already subscribed when it emits, so
     * callers must subscribe before the user can press enable.
     */
    private val resultSubject = PublishSubject.create<SlugSelection>()

    override fun getTheme(): Int = AppThemeResources.Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ButtonPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it.buttonSecondary.setOnClickListener(this::onEnableClick)
            it.buttonPrimary.setOnClickListener(this::onCancelClick)
        }
    }

    fun getResultObservable(): Observable<SlugSelection> = resultSubject

    private fun saveNotificationsSetting() {
        // The save always passes true, while the published selection takes isChecked from the
        // "enable_key" argument.
        disposables.add(
            saveNotificationsSettingsUseCase.execute(true)
                .subscribe(this::publishResult) { throwable ->
                    val error = throwable.unwrapCompositeException()
                    // On failure the error is only logged; the dialog stays open and nothing is
                    // emitted.
                    Timber.e(error, error.localizedMessage)
                }
        )
    }

    private fun publishResult() {
        val selection = SlugSelection(
            slug = requireArguments().getString("slug_key") ?: "",
            isChecked = requireArguments().getBoolean("enable_key")
        )
        resultSubject.onNext(selection)
        dismiss()
    }

    private fun onEnableClick(view: View) {
        if (!systemNotificationSettings.areNotificationsEnabled()) {
            // If the activity is gone or offers no settings intent, the elvis return leaves the
            // dialog open.
            activity?.notificationSettingsIntent?.let {
                startActivity(it)
            } ?: return
            dismiss()
            return
        }

        saveNotificationsSetting()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * The slug and flag are stored as arguments so they survive fragment recreation and can be
         * read back in publishResult.
         */
        fun newInstance(slug: String, enable: Boolean): NotificationsPromptDialog {
            val fragment = NotificationsPromptDialog()
            fragment.arguments = bundleOf(
                "slug_key" to slug,
                "enable_key" to enable
            )
            return fragment
        }
    }
}
