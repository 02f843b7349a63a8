package ar.braronix

import java.util.concurrent.TimeUnit
import jj.b_2
import kj.Observable

internal class TimerProvider {
    /**
     * The seconds use TimeUnit.SECONDS, and results arrive on the b_2.c() scheduler.
     */
    fun observeTimer(seconds: Long): Observable<Long> =
        Observable.M(seconds, TimeUnit.SECONDS).observeOn(b_2.c())
}
