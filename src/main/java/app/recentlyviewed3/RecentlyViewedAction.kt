/*
 * The sealed parent of every action that RecentlyViewedReducer folds into state.
 */
package app.recentlyviewed3

sealed class RecentlyViewedAction
