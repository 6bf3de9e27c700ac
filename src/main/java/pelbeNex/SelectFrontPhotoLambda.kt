/*
 * Opens photo selection for the document's front side, passing the form's current front-side file,
 * which may still be null, and a request code that tells this result apart.
 */
package pelbeNex

import android.view.View
import com.welteza.app.model.navCmd.SelectPhotoNavCmd
import com.welteza.app.ui.identificationFlow.form.PelbeNexFragment

class SelectFrontPhotoLambda(
    private val fragment: PelbeNexFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.let { viewModel ->
            viewModel.navigate(
                SelectPhotoNavCmd(
                    imageFile = viewModel.formState.frontSideFile,
                    // request code of the front side photo result
                    requestCode = 1488,
                )
            )
        }
    }

}
