package app.viewmodel

import androidx.lifecycle.ViewModel

class Initializer<T: ViewModel>(
    val viewModelClass: Class<T>,
    val factory: (extras: Extras) -> T
)
