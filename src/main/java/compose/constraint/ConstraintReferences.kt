/*
 * Holds the constraint references for one layout id, all built once in init from that id; the c_3
 * ones suit VerticalLinkScope.linkTo and the b_2 ones HorizontalLinkScope.linkTo.
 */
package compose.constraint

class ConstraintReferences(val id:Any) {

    val parent:androidx.constraintlayout.compose.c_2.c_3
    private val top:androidx.constraintlayout.compose.c_2.c_3
    val topAnchor:androidx.constraintlayout.compose.c_2.b_2
    val start:androidx.constraintlayout.compose.c_2.c_3
    private val bottom:androidx.constraintlayout.compose.c_2.c_3
    val bottomAnchor:androidx.constraintlayout.compose.c_2.b_2
    private val helper:androidx.constraintlayout.compose.c_2.a_2

    /**
     * References with the same id differ only by the integer: the c_3 ones use -2, 0, -1 and 1,
     * and the b_2 ones reuse 0 and 1.
     */
    init {
        parent = androidx.constraintlayout.compose.c_2.c_3(id, -2)
        top = androidx.constraintlayout.compose.c_2.c_3(id, 0)
        topAnchor = androidx.constraintlayout.compose.c_2.b_2(id,0)
        start = androidx.constraintlayout.compose.c_2.c_3(id,-1)
        bottom = androidx.constraintlayout.compose.c_2.c_3(id,1)
        bottomAnchor = androidx.constraintlayout.compose.c_2.b_2(id,1)
        helper = androidx.constraintlayout.compose.c_2.a_2(id)
    }
}
