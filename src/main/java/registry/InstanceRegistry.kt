/*
 * Pairs a Koin reference with a concurrent String-keyed instance map and an Int-keyed definition
 * map.
 */
package registry

import java.util.HashMap
import org.koin.core.Koin
import org.koin.core.instance.InstanceFactory
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: Koin) {

    val instances = ConcurrentHashMap<String, Any>()

    /**
     * definition cache
     */
    val definitions = HashMap<Int, InstanceFactory<*>>()
}
