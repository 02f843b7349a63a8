/*
 * Contract for cache-clearing steps that run as completable executors; it adds no members.
 */
package app.user.usecase

import de.draveria.shared.domain.base.usecase.CompletableExecutor

interface ClearCacheUseCaseContract : CompletableExecutor
