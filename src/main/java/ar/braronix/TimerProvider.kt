package ar.braronix

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as b_2
import io.reactivex.rxjava3.core.Observable

internal class TimerProvider {
    /**
     * The seconds use TimeUnit.SECONDS, and results arrive on the b_2.mainThread() scheduler.
     */
    fun observeTimer(seconds: Long): Observable<Long> =
        Observable.timer(seconds, TimeUnit.SECONDS).observeOn(b_2.mainThread())
}
