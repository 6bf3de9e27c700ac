package app.di3

import org.koin.core.qualifier.Qualifier as ScopeDefinition
import java.util.UUID
import org.koin.core.definition.indexKey as keyOf
import org.koin.core.instance.InstanceFactory as BeanFactory
import org.koin.core.instance.SingleInstanceFactory as BeanInstance

/**
 * Identity is the random uuid alone, so two modules with the same contents are never equal.
 */
class DiModule(private val enabled: Boolean = false) {
    val uuid: String = UUID.randomUUID().toString()

    val setFactories = HashSet<BeanInstance<*>>()
    val factoriesByKey = HashMap<String, BeanFactory<*>>()

    val extras = HashSet<ScopeDefinition>()
    val submodules = ArrayList<DiModule>()

    fun isEnabled(): Boolean = enabled

    fun registerKeyedFactory(instanceFactory: BeanFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val key = keyOf(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        // A later factory with the same type, name and qualifier replaces the earlier one.
        factoriesByKey[key] = instanceFactory
    }

    fun modulesWith(module: DiModule): List<DiModule> {
        return listOf(this, module)
    }

    fun registerFactory(instanceFactory: BeanInstance<*>) {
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
