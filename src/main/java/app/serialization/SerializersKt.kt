package app.serialization

import app.serialization.core.Serializer
import app.serialization.internal.ListSerializer
import app.serialization.internal.NullableSerializer
import app.serialization.internal.StringSerializer
import app.serialization.modules.SerializersModuleBuilder

fun <T> listSerializer(elementSerializer: Serializer<T>): ListSerializer<T> =
    ListSerializer(elementSerializer)

/**
 * Cast only when the descriptor already accepts null; otherwise wrap, so nullable() never wraps a
 * serializer that is already nullable.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Serializer<T>.nullable(): Serializer<T?> =
    if (descriptor.isNullable) this as Serializer<T?> else NullableSerializer(this)

fun SerializersModuleBuilder.ensureInitialized() {
    // Only touches the string serializer object so that it gets loaded
    StringSerializer
}
