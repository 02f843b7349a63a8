package de.draveria.android.di

/**
 * Marker interface for fragments that are injected when they are created.
 */
interface InjectableOutsideTests
