package de.draveria.android.dragonfly.domain.entities.product

/**
 * Marker interface for items shown in the product gallery.
 */
interface PdpGalleryItem
