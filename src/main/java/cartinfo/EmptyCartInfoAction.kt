/*
 * No-data action: the reducer keeps stored values and clears both one-shot flags.
 */
package cartinfo

object EmptyCartInfoAction : CartInfoAction()
