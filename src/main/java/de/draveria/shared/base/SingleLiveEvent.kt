/*
 * LiveData that hands each set value to one observer call and holds values set while no observer
 * is active, replaying them in order on activation.
 */
package de.draveria.shared.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData class that can be used for events that should be handled only once.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pendingFlag: AtomicBoolean = AtomicBoolean(false)
    private var active = false
    private val pendingEvents: Queue<T?> = LinkedList()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(
            owner,
            { t ->
                if (pendingFlag.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    override fun onActive() {
        active = true
        while (!pendingEvents.isEmpty()) {
            // active is already true here, so each polled value goes straight to super.setValue.
            value = pendingEvents.poll()
        }
    }

    override fun onInactive() {
        active = false
    }

    override fun setValue(value: T?) {
        pendingFlag.set(true)
        if (active) {
            super.setValue(value)
        } else {
            pendingEvents.add(value)
        }
    }
}
