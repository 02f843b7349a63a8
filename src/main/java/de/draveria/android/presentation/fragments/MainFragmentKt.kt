/*
 * Computes MainFragment's simple class name once and exposes it through a top-level getter.
 */
package de.draveria.android.presentation.fragments

private val mainFragmentSimpleName: String = MainFragment::class.java.simpleName
fun getMainFragmentSimpleName(): String = mainFragmentSimpleName
