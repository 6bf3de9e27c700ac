/*
 * Caches each KClass's JVM class name in a shared concurrent map after first lookup.
 */
package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    return cache[this] ?: this.java.name.also { cache[this] = it }
}
