package events

/**
 * A sports event as the match API returns it: the match with its stakes.
 */
typealias Event = app.drive.MatchWithStakes
