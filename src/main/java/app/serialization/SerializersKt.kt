/*
 * Small kotlinx.serialization helpers: a list serializer shortcut, a nullable conversion, and a
 * hook that loads the string serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable as nullableOf
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModuleBuilder

fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ListSerializer(elementSerializer)

/**
 * An already nullable serializer is returned as is, so nullable() never wraps a serializer twice.
 */
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.nullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else (this as KSerializer<Any>).nullableOf as KSerializer<T?>

fun SerializersModuleBuilder.ensureInitialized() {
    // Only touches the string serializer object so that it gets loaded
    String.serializer()
}
