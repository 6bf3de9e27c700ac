/*
 * On click, runs the login navigation command from the dialog's activity, then dismisses the
 * dialog allowing state loss.
 */
package passagain

import android.view.View
import com.welteza.app.model.navCmd.LoginNavCmd

class LoginClickListener(private val dialog: PassAgainDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        LoginNavCmd().execute(dialog.activity)
        dialog.dismissAllowingStateLoss()
    }

}
