/*
 * The sealed root of every action the looks-list reducer receives.
 */
package app.looks

sealed class LookListAction
