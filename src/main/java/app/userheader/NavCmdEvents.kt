/*
 * Takes navigation requests. Every listener in this package passes a null reply key.
 */
package app.userheader

import com.welteza.app.model.navCmd.NavCmd

interface NavCmdEvents {
    fun openNavCmd(replyResultKey: String?, navCmd: NavCmd)
}
