package app.model2

import app.catalog.ValueProposition2

/**
 * The value propositions arrived; null keeps the ones shown.
 */
data class PropositionsLoaded(val valuePropositions: List<ValueProposition2>?) : PdpAction()
