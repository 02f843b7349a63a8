package app.ui.image

import R3.h_2

/**
 * Compares h_2 models by a fixed set of twenty members; any other model uses its own hashCode and
 * equals.
 */
val delegate: EqualityDelegate = object : EqualityDelegate {
    override fun hashKey(model: Any?): Int {
        if (model !is h_2) return model.hashCode()

        var result = model.l().hashCode()
        result = 31 * result + model.m().hashCode()
        // A null member hashes as 0.
        result = 31 * result + (model.G()?.hashCode() ?: 0)
        result = 31 * result + (model.B()?.hashCode() ?: 0)
        result = 31 * result + (model.r()?.hashCode() ?: 0)
        result = 31 * result + model.j().hashCode()
        result = 31 * result + (model.k()?.hashCode() ?: 0)
        result = 31 * result + model.O().hashCode()
        result = 31 * result + model.x().hashCode()
        result = 31 * result + model.g().hashCode()
        result = 31 * result + model.h().hashCode()
        result = 31 * result + model.i().hashCode()
        result = 31 * result + model.I().hashCode()
        result = 31 * result + model.C().hashCode()
        result = 31 * result + model.s().hashCode()
        result = 31 * result + model.D().hashCode()
        result = 31 * result + model.K().hashCode()
        result = 31 * result + model.J().hashCode()
        result = 31 * result + model.H().hashCode()
        result = 31 * result + model.E().hashCode()
        return result
    }

    override fun keysEqual(model: Any?, other: Any?): Boolean {
        // Also covers both being null.
        if (model === other) return true

        if (model !is h_2 || other !is h_2) return model == other
        // Some members compare by identity and others by equals. hashKey must hash the same set of
        // members, so adding or removing one here needs the same change there.
        return model.l() == other.l()
                && model.m() == other.m()
                && model.G() == other.G()
                && model.B() == other.B()
                && model.r() == other.r()
                && model.j() === other.j()
                && model.k() == other.k()
                && model.O() == other.O()
                && model.x() == other.x()
                && model.g() == other.g()
                && model.h() == other.h()
                && model.i() == other.i()
                && model.I() == other.I()
                && model.C() === other.C()
                && model.s() === other.s()
                && model.D() === other.D()
                && model.K() == other.K()
                && model.J() === other.J()
                && model.H() === other.H()
                && model.E() == other.E()
    }
}
