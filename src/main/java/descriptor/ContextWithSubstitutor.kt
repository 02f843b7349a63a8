/*
 * Classifier context that may carry a substitutor, or null when none.
 */
package descriptor

import Ak.e_2

internal interface ContextWithSubstitutor : ClassifierContext {
    val substitutor: e_2?
}
