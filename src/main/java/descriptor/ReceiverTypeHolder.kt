/*
 * Classifier context that exposes the receiver type it was built for.
 */
package descriptor

import Qk.w_2

internal interface ReceiverTypeHolder : ClassifierContext {
    val receiverType: w_2
}
