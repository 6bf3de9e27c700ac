package api.impl

/** A reply whose data carries nothing the app reads. */
class EmptyResponse
