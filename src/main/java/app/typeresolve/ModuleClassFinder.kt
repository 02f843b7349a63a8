package app.typeresolve

import Ak.h_2
import Dk.m_2
import ek.w_2
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt

/**
 * Looks up a fixed class id in the given module.
 */
internal object ModuleClassFinder : m_2 {
    /**
     * The result depends only on the module passed in; the class id is fixed.
     */
    override fun a(moduleDescriptor: w_2) = FindClassInModuleKt.a(moduleDescriptor, h_2.a.i())
}
