package app.serialization

import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable as nullableOf
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModuleBuilder

fun <T> listSerializer(elementSerializer: Serializer<T>): Serializer<List<T>> =
    ListSerializer(elementSerializer)

/**
 * Cast only when the descriptor already accepts null; otherwise wrap, so nullable() never wraps a
 * serializer that is already nullable.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Serializer<T>.nullable(): Serializer<T?> =
    if (descriptor.isNullable) this as Serializer<T?> else (this as Serializer<Any>).nullableOf as Serializer<T?>

fun SerializersModuleBuilder.ensureInitialized() {
    // Only touches the string serializer object so that it gets loaded
    String.serializer()
}
