package app.component

import com.arkivanov.decompose.ComponentContext

/**
 * The component context screens' components are built with; BaseComponent takes it.
 */
typealias AppComponentContext = ComponentContext
