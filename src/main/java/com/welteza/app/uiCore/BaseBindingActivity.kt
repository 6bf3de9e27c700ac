/*
 * Typed view-binding base activity. Subclasses create and bind a binding of type T. The base
 * stores the binding for use while the activity is alive and clears it after destroy.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {

    var binding: T? = null

    abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * Final, so subclasses only supply createBinding; the new binding is stored before it is
     * returned.
     */
    final override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return createBinding(inflater).also { binding = it }
    }

    abstract fun bindViews(binding: T, savedInstanceState: Bundle?)

    final override fun setupViews(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast to T is unchecked, and bindViews receives whatever binding setupViews is given.
        bindViews(binding as T, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference means binding reads null after destroy.
        binding = null
    }
}
