/*
 * Wraps a solver integer; the companion holds VISIBLE, INVISIBLE and GONE.
 */
package compose.constraint

class Visibility constructor(private val solverValue: Int) {

    companion object {
        val VISIBLE = Visibility(0)
        val INVISIBLE = Visibility(4)
        val GONE = Visibility(8)
    }
}
