package app.authorization.root

/**
 * A child flow's way back out: the root's handleBackClick, passed as a function reference.
 */
typealias HandleBackClickRef = () -> Unit
