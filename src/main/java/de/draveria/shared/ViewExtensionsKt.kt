package de.draveria.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.DebouncedClickListener

/**
 * Repeated taps within [intervalMillis] of an accepted one are dropped.
 */
fun View.setDebouncedClickListener(intervalMillis: Long = 1000L, onClicked: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(intervalMillis, onClicked))

val ViewGroup.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
