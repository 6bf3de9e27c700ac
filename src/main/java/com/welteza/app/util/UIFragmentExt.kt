/*
 * Null-tolerant helpers for fragments. The argument getters, activity forwarders and LiveData
 * observation need a fragment whose arguments, activity and view exist.
 */
package com.welteza.app.util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.io.File
import java.io.Serializable

/**
 * Returns the child manager, not the one hosting this fragment.
 */
fun Fragment?.fragmentManager(): FragmentManager? {
    if (this == null) return null
    return childFragmentManager
}

fun Fragment.getArgSerializable(key: String): Serializable {
    // Throws NullPointerException when there are no arguments or the key is missing.
    return arguments!!.getSerializable(key)!!
}

fun Fragment.getArgString(key: String): String {
    return arguments!!.getString(key)!!
}

fun Fragment.getArgInt(key: String): Int {
    // Bundle.getInt yields 0 for a missing key, so absence is indistinguishable from 0; getArgLong
    // behaves the same.
    return arguments!!.getInt(key)
}

fun Fragment.getArgLong(key: String): Long {
    return arguments!!.getLong(key)
}

fun Fragment?.openSmsApplication(phone: String, text: String? = null) {
    val fragment = this ?: return

    fragment.activity?.openSmsApplication(phone, text)
}

fun Fragment?.shareImage(
    file: File,
    @StringRes titleResId: Int,
    type: String,
    additionalText: String?
) {
    val fragment = this ?: return

    fragment.activity?.shareImage(file, titleResId, type, additionalText)
}

fun <T> Fragment.observeChanges(liveData: LiveData<T?>?, changes: (T) -> Unit) {
    // Bound to viewLifecycleOwner, so it must be called while the view exists. Null emissions are
    // dropped, and a null liveData adds no observer.
    liveData?.observe(viewLifecycleOwner, Observer { data ->
        if (data != null) {
            changes(data)
        }
    })
}
