package app.domain.auth

import app.repository.impl.LiveVideo
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface MellaVexRepository {
    val matchesFlow: StateFlow<Resource<List<LiveVideo>>>

    fun getMellaVexFlow(): StateFlow<Resource<List<LiveVideo>>> = matchesFlow
}
