package registry

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: s90.a_2) {

    /**
     * instances is concurrent; definitions is a plain HashMap without locking here.
     */
    val instances = ConcurrentHashMap<String, Any>()

    /**
     * definition cache
     */
    val definitions = HashMap<Int, w90.e_2<*>>()
}
