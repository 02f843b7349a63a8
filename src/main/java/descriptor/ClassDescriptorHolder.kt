/*
 * Classifier context that also exposes the class descriptor it refers to.
 */
package descriptor

import ek.a_2

interface ClassDescriptorHolder : ClassifierContext {
    val classDescriptor: a_2
}
