package app.domain.auth

/**
 * Source of the match type shown by the video header tab.
 */
interface MatchTypeRepository
