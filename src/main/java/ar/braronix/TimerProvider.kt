package ar.braronix

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

internal class TimerProvider {
    /**
     * The seconds use TimeUnit.SECONDS, and results arrive on the AndroidSchedulers.mainThread() scheduler.
     */
    fun observeTimer(seconds: Long): Observable<Long> =
        Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
}
