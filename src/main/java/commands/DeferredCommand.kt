package commands

/**
 * A command held back until a condition is met (for example a permission granted): prepare runs
 * when it is handed over, execute when it may run.
 */
interface DeferredCommand {
    fun prepare()

    fun execute()
}
