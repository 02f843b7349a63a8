/*
 * Judges overridability only when both descriptors are ek.G_2 with equal names. rk.a_2.a applied
 * to each side then picks the result, and every other pair yields UNKNOWN.
 */
package renlatia

import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition

public class OverridabilityCondition : ExternalOverridabilityCondition {
    override fun a(
        superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a_2,
        subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a_2,
        ownerDescriptor: ek.a_2?
    ): ExternalOverridabilityCondition.Result {
        if (subDescriptor is ek.G_2 && superDescriptor is ek.G_2) {
            // Members with different names are never judged here.
            if (subDescriptor.getName() != superDescriptor.getName()) {
                return ExternalOverridabilityCondition.Result.UNKNOWN
            }

            // rk.a_2.a true on both sides gives OVERRIDABLE, and true on exactly one side gives
            // INCOMPATIBLE. False on both falls through to UNKNOWN.
            if (rk.a_2.a(subDescriptor) && rk.a_2.a(superDescriptor)) {
                return ExternalOverridabilityCondition.Result.OVERRIDABLE
            } else if (rk.a_2.a(subDescriptor) || rk.a_2.a(superDescriptor)) {
                return ExternalOverridabilityCondition.Result.INCOMPATIBLE
            }
        }

        return ExternalOverridabilityCondition.Result.UNKNOWN
    }

    /**
     * Contract BOTH, rather than a conflicts-only or success-only contract.
     */
    override fun b(): ExternalOverridabilityCondition.Contract {
        return ExternalOverridabilityCondition.Contract.BOTH
    }
}
