package base

/**
 * An activity that hands out its host.
 */
interface ActivityCallbacks {
    val host: ActivityHost
}
