/*
 * Pairs a slug string with whether it is currently checked.
 */
package app.model

class SlugSelection(val slug: String, val isChecked: Boolean)
