package app.mappers

/**
 * Mapper of the beta test subscribed screen's state; the view model builds its view state itself,
 * so nothing calls it yet.
 */
class StateMapper
