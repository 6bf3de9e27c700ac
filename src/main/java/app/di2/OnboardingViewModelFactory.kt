package app.di2

import app.jalvedor.PlaceholderViewModel

/**
 * Built with no arguments; scope and parameters go unused.
 */
val PlaceholderViewModelFactory: (ca0.a_2, z90.a_2) -> PlaceholderViewModel = { scope, it ->
    PlaceholderViewModel()
}
