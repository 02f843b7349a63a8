package nestedscroll

import annotations.InlineValue

@InlineValue
class NestedScrollSource {
    companion object {
        private val preScrollValue = NestedScrollSource.fromValue(3)
        private val dragValue = NestedScrollSource.fromValue(1)
        private val flingValue = NestedScrollSource.fromValue(2)
        private val sideEffectValue = NestedScrollSource.fromValue(4)

        /** A scroll event driven by a drag action */
        val drag: Int
            get() {
                return dragValue
            }

        /** A scroll event driven by a fling action */
        val fling: Int
            get() {
                return flingValue
            }

        /** A scroll event that occurs as a side effect of some change in layout */
        val sideEffect: Int
            get() {
                return sideEffectValue
            }

         /**
          * Identity mapping. Sources are plain Ints, so any Int is accepted and no range is
          * checked.
          */
         fun fromValue(value: Int): Int {
            return value
        }

         /**
          * Plain Int equality, so drag (1), fling (2) and sideEffect (4) must keep distinct
          * values.
          */
         fun isSameSource(i: Int, other: Int): Boolean {
            return i == other
        }
    }
}
