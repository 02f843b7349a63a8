/*
 * Turns a TextView's onTextChanged callbacks into an observable stream of events that carry the
 * changed range. Each subscription gets its own listener, which serves as its Disposable and is
 * registered on the view after onSubscribe. Disposal removes the watcher on the main thread
 * through MainThreadDisposable. getValue reports the current text as a synthetic event with no
 * range.
 */
package app.text.events

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import observable.ObservableValue

internal class TextChangeObservable(private val view: TextView) : ObservableValue<TextViewTextChangeEvent>() {

   override fun emit(observer: Observer<in TextViewTextChangeEvent>) {
      val listener = TextChangeListener(view, observer)
      observer.onSubscribe(listener)
      view.addTextChangedListener(listener)
   }

   override fun getValue(): TextViewTextChangeEvent {
      val text = view.text
      // No edit has happened for this value, so start, before and count are all zero.
      return TextViewTextChangeEvent(view, text, 0, 0, 0)
   }

   private class TextChangeListener(
      private val view: TextView,
      private val observer: Observer<in TextViewTextChangeEvent>
   ) : MainThreadDisposable(), TextWatcher {

      override fun onDispose() {
         view.removeTextChangedListener(this)
      }

      override fun afterTextChanged(editable: Editable) {
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
         // Drops callbacks that arrive after disposal but before the watcher has been removed,
         // which can happen while removal is being posted to the main thread.
         if (!isDisposed()) {
            observer.onNext(TextViewTextChangeEvent(view, s, start, before, count))
         }
      }
   }
}
