package di

import app.photooptions.DefaultPhotoOptionsSource

/**
 * PhotoModules registers this definition with the Singleton kind.
 */
object PhotoOptionsSourceDefinition : (ca0.a_2, z90.a_2) -> DefaultPhotoOptionsSource {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): DefaultPhotoOptionsSource {
        return DefaultPhotoOptionsSource(m90.e_2.a(scope))
    }
}
