/*
 * Wraps the repository's full-circle call, always passing null as its argument.
 */
package app.repository.impl

class FullCircleContinuation(private val repository: MainRepositoryImpl) {
	suspend fun fullCircle() = repository.fullCircle(null)
}
