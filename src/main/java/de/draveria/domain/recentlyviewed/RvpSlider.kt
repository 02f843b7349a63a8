package de.draveria.domain.recentlyviewed

/**
 * A recently-viewed-products slider, as Analytics' slider events name it (written as missing:
 * its callers read no member of it).
 */
interface RvpSlider
