/*
 * Wraps a PickPhotoCommand with its fragment so that a DeferredCommand's execute runs it; prepare
 * does nothing.
 */
package app.selectphoto

import androidx.fragment.app.Fragment
import commands.DeferredCommand

class DeferredFragmentCommand(
    private val command: PickPhotoCommand,
    private val fragment: Fragment,
) : DeferredCommand {
    override fun prepare() = Unit

    override fun execute() {
        command.perform(fragment)
    }
}
