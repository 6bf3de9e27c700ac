package adapter

/**
 * The key of an item in the payload map is its class name: a changed row gets its new item under
 * this key, so a holder reads payloads[ItemKeys.key(item)] as? ItsItem ?: item.
 * keyOf, payloadKey, getKey, itemKey and of are older names of key.
 */
object ItemKeys {
    @JvmStatic fun key(item: Any): String = item.javaClass.name
    @JvmStatic fun keyOf(item: Any): String = key(item)
    @JvmStatic fun payloadKey(item: Any): String = key(item)
    @JvmStatic fun getKey(item: Any): String = key(item)
    @JvmStatic fun itemKey(item: Any): String = key(item)
    @JvmStatic fun of(item: Any): String = key(item)
}

val ListItem.key: String @JvmName("keyOfListItem") get() = ItemKeys.key(this)

fun ListItem.key(): String = ItemKeys.key(this)

@JvmName("payloadKeyOf")
fun ListItem.payloadKey(): String = ItemKeys.key(this)

@JvmName("getKeyOf")
fun ListItem.getKey(): String = ItemKeys.key(this)

@JvmName("itemKeyOfItem")
fun ListItem.itemKey(): String = ItemKeys.key(this)

@JvmName("keyOfItem")
fun ListItem.keyOf(): String = ItemKeys.key(this)

fun payloadKey(item: ListItem): String = ItemKeys.key(item)

fun getKey(item: ListItem): String = ItemKeys.key(item)

fun keyOf(item: ListItem): String = ItemKeys.key(item)

fun itemKeyOf(item: ListItem): String = ItemKeys.key(item)
