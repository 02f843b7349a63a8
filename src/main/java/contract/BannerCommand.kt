/*
 * Contract for a banner command that runs as a completable executor.
 */
package contract

import de.draveria.shared.domain.base.usecase.CompletableExecutor

interface BannerCommand : CompletableExecutor
