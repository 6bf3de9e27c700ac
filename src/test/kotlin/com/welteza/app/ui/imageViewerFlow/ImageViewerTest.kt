package com.welteza.app.ui.imageViewerFlow

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ImageViewerNavCmd
import com.welteza.app.model.navCmd.SelectPhotoNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The image viewer as the program opens it: the photo dialog's "View image" row opens it on the
 * chosen photo, and the viewer command shows a picture from the server; the back button closes it.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ImageViewerTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theViewerShowsAPhotoAndAServedPicture() {
        val url = AppRun.startServer()
        val main = AppRun.startMain()
        AppRun.idle()
        val photo = File(main.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        SelectPhotoNavCmd(photo, 6556).execute(main)
        AppRun.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("SelectPhotoDialog") as DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        assertTrue(AppRun.waitFor { AppRun.layOut(root); "View image" in AppRun.texts(root) })
        AppRun.tapRow(root, "View image")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, opened.component!!.className)
        // (the viewer is not built on the file here: the host's setImageURI needs java.io opened to Robolectric)
        assertEquals(photo, opened.getSerializableExtra("imageFile", File::class.java))

        ImageViewerNavCmd(url + "images/banner.png", null).execute(main)
        val served = Robolectric.buildActivity(ImageViewerActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val image = served.findViewById<ImageView>(R.id.image)
        assertTrue("the served picture", AppRun.waitFor { image.drawable != null })
        AppRun.tap(served.findViewById(R.id.back_button))
        assertTrue(served.isFinishing)
    }
}
