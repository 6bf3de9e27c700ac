package app.di2

import app.navigation.NavigationEventChannel
import kotlin.jvm.functions.Function2

/**
 * Every call of this lambda creates a new NavigationEventChannel instance.
 */
val NavigationEventChannelFactory: Function2<ca0.a_2, z90.a_2, NavigationEventChannel> = { scope, it ->
    NavigationEventChannel()
}
