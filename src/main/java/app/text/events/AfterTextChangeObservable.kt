/*
 * Turns a TextView's afterTextChanged callbacks into an observable stream. Each subscription
 * creates its own listener, hands it to the observer as the Disposable, and then registers it on
 * the view. Disposing the listener removes the watcher, and MainThreadDisposable runs that removal
 * on the main thread. getValue builds an event from the view's current text without waiting for an
 * edit.
 */
package app.text.events

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import observable.ObservableValue

internal class AfterTextChangeObservable(private val view: TextView) : ObservableValue<TextViewAfterTextChangeEvent>() {

   override fun emit(observer: Observer<in TextViewAfterTextChangeEvent>) {
      val listener = AfterTextChangeListener(view, observer)
      observer.onSubscribe(listener)
      view.addTextChangedListener(listener)
   }

   override fun getValue(): TextViewAfterTextChangeEvent {
      // editableText is null when the TextView is not editable, which is why the event's editable
      // field is nullable.
      return TextViewAfterTextChangeEvent(view, view.editableText)
   }

   private class AfterTextChangeListener(
      private val view: TextView,
      private val observer: Observer<in TextViewAfterTextChangeEvent>
   ) : MainThreadDisposable(), TextWatcher {

      override fun onDispose() {
         view.removeTextChangedListener(this)
      }

      override fun afterTextChanged(s: Editable) {
         // Emits after every edit. The Editable passed in is the view's live buffer, so later
         // edits change what an earlier event shows.
         observer.onNext(TextViewAfterTextChangeEvent(view, s))
      }

      override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
      }
   }
}
