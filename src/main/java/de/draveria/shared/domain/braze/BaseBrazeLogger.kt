package de.draveria.shared.domain.braze

/**
 * The Braze logger the shared code is given; the Club's BrazeLogger extends it (written as
 * missing: its callers call no member of it).
 */
interface BaseBrazeLogger
