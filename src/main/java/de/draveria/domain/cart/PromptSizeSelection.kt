/*
 * Action asking for a size choice; reduce sets promptSizeSelection once.
 */
package de.draveria.domain.cart

object PromptSizeSelection : CartAction()
