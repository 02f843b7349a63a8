/*
 * Supplies the three pages of an app rating dialog to a RecyclerView and maps each page to its own
 * layout and view holder. Button clicks in every holder are pushed into two subjects: view ids go
 * out through actionEvents and the typed feedback goes out through feedbackEvents. Both are
 * PublishSubjects, so only observers subscribed at the moment of a click receive it.
 */
package ui.widget

import androidx.recyclerview.widget.RecyclerView
import app.binding2.DualButtonBinding
import app.binding2.EditTextButtonsBinding
import app.binding2.ThreeButtonsBinding
import com.callaria.android.main.apprating.model.AppRatingDialogPage
import de.draveria.shared.layoutInflater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import android.view.ViewGroup

internal class RatingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Carries the view id of any clicked action button, so buttons on all three pages share one
     * stream.
     */
    private val actionClicks = PublishSubject.create<Int>()

    private val feedbackSubmits = PublishSubject.create<String>()

    fun feedbackEvents(): Observable<String> = feedbackSubmits

    fun actionEvents(): Observable<Int> = actionClicks

    /**
     * The order fixes the positions: 0 is the feedback page, 1 is the main page and 2 is the store
     * page.
     */
    private val pages = mutableListOf(
        AppRatingDialogPage.SEND_FEEDBACK,
        AppRatingDialogPage.MAIN,
        AppRatingDialogPage.RATE_IN_STORE,
    )

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * For example, position 1 maps to MAIN, view type 1, which onCreateViewHolder turns into a
     * three-button holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (pages[position]) {
            AppRatingDialogPage.SEND_FEEDBACK -> FEEDBACK
            AppRatingDialogPage.MAIN -> MAIN
            AppRatingDialogPage.RATE_IN_STORE -> RATE_IN_STORE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder not matched above is cast to SendFeedbackViewHolder, so a new holder type
        // must be added here or the cast throws.
        when (holder) {
            is MainViewHolder -> holder.bind()
            is RateInStoreViewHolder -> holder.bind()
            else -> (holder as SendFeedbackViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MAIN -> {
                MainViewHolder(ThreeButtonsBinding.inflate(parent.layoutInflater, parent, false))
            }

            FEEDBACK -> {
                SendFeedbackViewHolder(
                    EditTextButtonsBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false,
                    ),
                )
            }

            else -> {
                // Any view type other than MAIN or FEEDBACK builds the two-button store page.
                RateInStoreViewHolder(
                    DualButtonBinding.inflate(parent.layoutInflater, parent, false),
                )
            }
        }
    }

    inner class MainViewHolder(
        private val binding: ThreeButtonsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind. They reach the adapter's subjects, which is why
         * the holders are inner classes.
         */
        fun bind() {
            with(binding) {
                thirdButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
                secondButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
                firstButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
            }
        }
    }

    inner class RateInStoreViewHolder(
        private val binding: DualButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                firstButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
                secondButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
            }
        }
    }

    inner class SendFeedbackViewHolder(
        private val binding: EditTextButtonsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                // The second button submits the typed text instead of an id; the first button
                // reports its id like the buttons on the other pages.
                secondButton.setOnClickListener {
                    feedbackSubmits.onNext(input.text.toString())
                }
                firstButton.setOnClickListener {
                    actionClicks.onNext(it.id)
                }
            }
        }
    }

    /**
     * View type ids, which only need to differ from each other.
     */
    companion object {
        private const val MAIN = 1
        private const val FEEDBACK = 2
        private const val RATE_IN_STORE = 3
    }
}
