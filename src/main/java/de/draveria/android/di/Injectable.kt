package de.draveria.android.di

/**
 * Marker interface for activities and fragments that are injected when they are created.
 */
interface Injectable
