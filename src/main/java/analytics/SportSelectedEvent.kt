/*
 * Makes the events package's SportSelectedEvent reachable under the analytics package.
 */
package analytics

typealias SportSelectedEvent = events.SportSelectedEvent
