/*
 * Runs the main flow on a single MainScreen and lets the launching intent choose the navigation
 * graph's start destination through its start_destination extra.
 */
package com.welteza.app.ui.mainFlow

import android.os.Bundle
import android.view.LayoutInflater
import com.welteza.app.kz.R
import app.mainflow.MainScreenHost
import app.mainFlow.MainScreen

class MainModuleActivity : MainActivity() {

    /**
     * Read once, on first use. A missing extra or -1 gives null, and the graph is then left as it
     * is.
     */
    private val startDestination by lazy {
        intent?.getIntExtra("start_destination", DEFAULT_VALUE)
            ?.takeIf { it != DEFAULT_VALUE }
    }

    override fun createScreen(inflater: LayoutInflater): MainScreenHost<*> {
        return MainScreen(inflater, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = navController

        startDestination?.let { destination ->
            controller?.apply {
                val graph = navInflater.inflate(R.navigation.main_navigation)
                // The graph is reset only when the requested destination differs from its own
                // start, with the intent extras as start arguments. An extra equal to the default
                // start changes nothing.
                if (graph.startDestinationId != destination) {
                    graph.setStartDestination(destination)
                    setGraph(graph, intent.extras)
                }
            }
        }
    }

    private companion object {
        private const val DEFAULT_VALUE = -1
    }
}
