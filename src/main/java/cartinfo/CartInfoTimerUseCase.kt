/*
 * Countdown clock as an ObservableUseCase: for param 3 it emits 0, 1, 2 and 3 one second apart,
 * the first at once, then completes.
 */
package cartinfo

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class CartInfoTimerUseCase(
    private val schedulersProvider: TransformerFactory
) : ObservableUseCase<Int, Long>(schedulersProvider) {

    // Emits 0..param, one value per second, starting immediately.
    override fun createUseCaseObservable(param: Int): Observable<Long> =
        Observable.intervalRange(0, param.toLong() + 1, 0, 1, TimeUnit.SECONDS)
}
