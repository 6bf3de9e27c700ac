/*
 * Derives view types and payload keys from JVM class names, and reads typed values back out of a
 * merged payload map.
 */
package com.welteza.app.uiCore.listCore

import kotlin.reflect.KClass

/**
 * Hash of the fully qualified class name, so every instance of one class gets the same type.
 */
inline fun getDefaultItemViewType(clazz: KClass<out FlexibleItem>) = clazz.java.name.hashCode()

inline fun getDefaultPayloadKey(clazz: KClass<out Any>) = clazz.java.name

inline fun <reified T : Any> getItemFromPayloadsOrDefault(
    payloads: Map<Any, Any>,
    default: T
): T {
    // Returns default when the key is absent or the stored value is not a T.
    return payloads[getDefaultPayloadKey(T::class)] as? T ?: default
}

@get:JvmName("defaultPayloadKeyOf")
val KClass<out Any>.defaultPayloadKey: String
    get() = getDefaultPayloadKey(this)
