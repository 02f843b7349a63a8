package de.draveria.domain.draveria.now

/**
 * Sealed base for every action CallaRiaReducer accepts.
 */
sealed class CallaRiaAction
