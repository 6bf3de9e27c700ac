// Stand-in for an obfuscated class that BaseActivity calls once, right after setContentView
// (`F().x()`). Neither the tree nor its survey shows what it is or does, so x() does nothing;
// the call stays as the first commit wrote it.
package com.welteza.app.uiCore

internal class F {
    fun x() {}
}
