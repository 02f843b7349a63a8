package homepage

class LoadHomepageUseCase(private val homepageRepository: HomepageRepository) {
    /**
     * Loads the homepage into the repository's stream; forceReload loads it even when the cached
     * one is still fresh.
     */
    suspend fun execute(forceReload: Boolean) = homepageRepository.refreshHomepage(forceReload)
}
