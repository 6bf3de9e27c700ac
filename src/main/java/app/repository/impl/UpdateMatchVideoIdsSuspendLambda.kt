package app.repository.impl

class UpdateMatchVideoIdsSuspendLambda(private val repository: IdsRepositoryImpl) {
	// A null response keeps the previously stored ids; any failure is swallowed.
	suspend operator fun invoke() {
		runCatching {
            val gotVideos = repository.getMatchVideoIds(true) ?: repository.videos
            repository.videos = gotVideos
            val ids = repository.getMatchVideoIds(false) ?: repository.pendingVideos
            repository.pendingVideos = ids
            // Built from the values just stored, so matchVideos agrees with videos and
            // pendingVideos.
            repository.matchVideos.value = repository.matchVideosMapper.map(gotVideos, ids)
        }
	}
}
