/*
 * Activity extension helpers, most of which accept a null activity and then do nothing or return
 * null or false. They set orientation, system bar visibility and colors, launch SMS and share
 * intents behind a resolveActivity check, gate an action on storage permission, observe LiveData
 * and read deep links or serializable extras from an intent.
 */
package com.welteza.app.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.welteza.app.R
import com.welteza.app.uiCore.DeepLink

import java.io.File
import java.io.Serializable

fun Activity?.fragmentManager(): FragmentManager? {
    if (this == null) return null

    if (this is AppCompatActivity) {
        return this.supportFragmentManager
    }

    return null
}

fun Activity?.makePortraitOrientation() {
    if (this == null) return

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Activity?.makeLandscapeOrientation() {
    if (this == null) return

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

fun Activity?.makeUnspecifiedOrientation() {
    if (this == null) return

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun Activity?.isInPortraitOrientation(): Boolean {
    if (this == null) return false

    // Reads the current configuration, not requestedOrientation, so right after a
    // make...Orientation call it may still report the old orientation.
    return this.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity?.hideNavigationBar() {
    if (this == null) return

    // On KitKat and later, immersive sticky keeps the bar hidden after a swipe; with the hide flag
    // alone, any touch brings it back.
    this.window?.decorView?.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

fun Activity?.showNavigationBar() {
    if (this == null) return

    this.window?.decorView?.systemUiVisibility = 0
}

fun Activity?.setNavigationBarColor(color: Int) {
    if (this == null) return

    // Bar colors can be set only from Lollipop on; earlier versions skip the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.window?.navigationBarColor = color
    }
}

fun Activity?.setStatusBarColor(color: Int) {
    if (this == null) return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.window?.statusBarColor = color
    }
}

fun Activity?.hideStatusBar() {
    if (this == null) {
        return
    }
    this.window?.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity?.showStatusBar() {
    if (this == null) {
        return
    }
    // setFlags changes only bits in the mask, so this clears FULLSCREEN and undoes hideStatusBar.
    this.window?.setFlags(
        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity.checkStoragePermissionForAction(action: () -> Unit) {
    // action runs only once WRITE_EXTERNAL_STORAGE is granted, possibly later after the user
    // answers; on denial nothing runs beyond the library's denied dialog.
    TedPermission.with(this)
        .setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                action()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
            }
        })
        .setDeniedTitle(R.string.update_flow_permission_denied_title)
        .setDeniedMessage(R.string.update_flow_permission_denied_message)
        .setGotoSettingButtonText(R.string.update_flow_permission_denied_to_settings)
        .setDeniedCloseButtonText(R.string.close)
        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .check()
}

fun Activity?.openSmsApplication(phone: String, text: String? = null) {
    if (this == null) return

    val intent = Intent(Intent.ACTION_VIEW).apply {
        // An sms URI with the phone number as its scheme-specific part opens a conversation with
        // that number.
        data = Uri.fromParts("sms", phone, null)

        // Null or blank text adds no sms_body, so nothing is prefilled.
        if (!text.isNullOrBlank()) {
            putExtra("sms_body", text)
        }
    }

    // Starting an unresolvable intent would throw ActivityNotFoundException, so
    // showNotResolveIntentToast is called instead.
    if (intent.resolveActivity(this.packageManager) != null) {
        this.startActivity(intent)
    } else {
        showNotResolveIntentToast(this)
    }
}

fun Activity?.shareImage(
    file: File,
    titleResId: Int,
    type: String,
    additionalText: String?,
) {
    if (this == null) return

    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        this.type = type
        // Shares a FileProvider content URI; getUriForFile throws IllegalArgumentException if the
        // file is outside the paths that authority declares.
        FileProvider.getUriForFile(this@shareImage.application, "com.welteza.app.kz.provider", file)
            ?.let { uri ->
                if (!additionalText.isNullOrBlank()) {
                    putExtra(Intent.EXTRA_TEXT, additionalText)
                }
                putExtra(Intent.EXTRA_STREAM, uri)
            }
    }

    val title = getStringSafety(this, titleResId)

    val shareIntent = Intent.createChooser(sendIntent, title)

    if (shareIntent.resolveActivity(this.packageManager) != null) {
        this.startActivity(shareIntent)
    } else {
        showNotResolveIntentToast(this)
    }
}

fun <T : Any> AppCompatActivity.observeChanges(
    liveData: LiveData<T>?,
    changes: (T) -> Unit
) {
    if (liveData == null) return

    // Null values are dropped, so changes only gets non-null data; the observation follows this
    // activity's lifecycle and ends when it is destroyed.
    liveData.observe(this, object:  Observer<T?> {
        override fun onChanged(t: T?) {
            if (t != null) {
                changes(t)
            }
        }
    })
}

fun Activity?.tryToRecreate() {
    if (this == null) return

    try {
        this.recreate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Takes the first link found in this order: data URI, 'link' extra, 'link_android' extra; that
 * source is removed from the intent, so a repeat call skips it.
 */
fun getDeepLinkFromIntent(intent: Intent?): DeepLink? {
    if (intent == null) return null

    val primaryIntentUri = intent.data
    if (primaryIntentUri != null) {
        val deepLink = run {
            intent.data = null
            DeepLink.create(primaryIntentUri, intent)
        }

        return deepLink
    }

    // Example: no data, link=a and link_android=b gives a DeepLink for a, removes link and leaves
    // link_android for a later call.
    intent.getStringExtra("link")?.let { linkString ->
        val deepLink = run {
            intent.removeExtra("link")
            DeepLink.create(linkString.toUri(), intent)
        }

        return deepLink
    }

    intent.getStringExtra("link_android")?.let { linkString ->
        val deepLink = run {
            intent.removeExtra("link_android")
            DeepLink.create(linkString.toUri(), intent)
        }

        return deepLink
    }

    return null
}

inline fun <reified T: Serializable> Activity.getIntentSerializable(
    key: String,
    default: T,
): T {
    val extras = intent?.extras
    val serializable = extras?.getSerializable(key)

    // With reified T, as? falls back to default when extras are missing, the key is absent or the
    // value has another type.
    return serializable as? T ?: default
}
