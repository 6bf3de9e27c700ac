/*
 * Builds the photo selection view model from a file and an integer request code passed at
 * resolution, plus a photo options source from the scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.photooptions.DefaultPhotoOptionsSource
import app.selectphoto.SelectPhotoViewModel
import java.io.File

object FileIntViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Order matters: the file comes first, then the Int.
        val (tempFile: File, requestType: Int) = params

        return SelectPhotoViewModel(
            imageFile = tempFile,
            requestCode = requestType,
            selectPhotoContentMapper = scope.get<DefaultPhotoOptionsSource>(),
        )
    }
}
