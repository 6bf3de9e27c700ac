/*
 * Collects the factory registrations of one dependency module and can nest further modules as
 * submodules. Single-instance factories go into a set, and keyed factories go into a map under
 * Koin's indexKey of type, qualifier and scope qualifier. Equality and hashing use only the
 * per-instance UUID.
 */
package app.di3

import org.koin.core.qualifier.Qualifier
import java.util.UUID
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class DiModule(private val enabled: Boolean = false) {
    /**
     * Random per instance, so two modules with identical contents still compare unequal.
     */
    val uuid: String = UUID.randomUUID().toString()

    val setFactories = HashSet<SingleInstanceFactory<*>>()
    val factoriesByKey = HashMap<String, InstanceFactory<*>>()

    val extras = HashSet<Qualifier>()
    val submodules = ArrayList<DiModule>()

    fun isEnabled(): Boolean = enabled

    fun registerKeyedFactory(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val key = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        // A later factory with the same type, qualifier and scope overwrites the earlier one.
        factoriesByKey[key] = instanceFactory
    }

    fun modulesWith(module: DiModule): List<DiModule> {
        return listOf(this, module)
    }

    fun registerFactory(instanceFactory: SingleInstanceFactory<*>) {
        setFactories.add(instanceFactory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DiModule
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
