package app.di2

import userheader.UserHeaderComponent
import kotlin.jvm.functions.Function2

/**
 * Has no dependencies; the scope and parameters are ignored.
 */
val UserHeaderComponentFactory: Function2<ca0.a_2, z90.a_2, UserHeaderComponent> = { scope, it ->
    UserHeaderComponent()
}
