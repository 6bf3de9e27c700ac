package di

import app.photooptions.DefaultPhotoOptionsSource
import app.selectphoto.SelectPhotoViewModel

object PhotoModules {
    // The factory module for the photo selection screen, followed by the singleton module for photo options.
    @JvmField
    val modules: List<y90.a_2> = a2.g_2.b { module: y90.a_2 ->
        val qualifier: aa0.b_2 = ba0.b_2.e
        // Both modules use the same qualifier, so the two bindings differ only by class.
        b6.c_2.a(
            v90.a_2(qualifier, SelectPhotoViewModel::class, FileIntViewModel2, v90.d_2.Factory, emptyList()),
            module, module, "module", "factory"
        )
    }.c(a2.g_2.b { module: y90.a_2 ->
        val qualifier: aa0.b_2 = ba0.b_2.e
        // Only the singleton's factory is kept in a variable, because the eager branch below needs
        // it.
        val factory: w90.e_2 = a7.o_2.b(
            v90.a_2(qualifier, DefaultPhotoOptionsSource::class, PhotoOptionsSourceDefinition, v90.d_2.Singleton, emptyList()),
            module
        )
        // modules created at start prepare their singletons eagerly
        if (module.a) {
            module.d(factory)
        }
    })
}
