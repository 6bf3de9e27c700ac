/*
 * Shows a single image full-screen, from a local file or a URL passed as intent extras. The
 * companion start() writes both extras, and the lazy properties read them back on first access.
 * bindViews wires the back button to close the screen and then shows whichever sources are
 * present. The activity has no navigation controller.
 */
package com.welteza.app.ui.imageViewerFlow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.uiCore.BaseBindingActivity
import app.jalvedor.PlaceholderViewModel
import app.common.util.setOnClickAction
import app.ui.base3.BaseViewModel
import imageviewer.CloseClickListener
import imageviewer.GlideImageListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import app.binding.ImageViewerBinding

class ImageViewerActivity : BaseBindingActivity<ImageViewerBinding>() {
    /**
     * Read once on first access, and null when the extra is absent.
     */
    private val imageUrl: String? by lazy { intent?.getStringExtra("imageUrl") }
    private val imageFile: File? by lazy {
        // The typed extra getter is only available from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("imageFile", File::class.java)
        } else {
            // The safe cast yields null when the extra is missing or is not a File.
            intent?.getSerializableExtra("imageFile") as? File
        }
    }

    private val viewModel: PlaceholderViewModel by viewModel()

    /**
     * A null controller means this activity hosts no navigation graph.
     */
    override fun createNavController(): NavController? {
        return null
    }

    override fun createModules(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun getThemeResId(isTrueDark: Boolean): Int {
        return R.style.ImageViewerTheme
    }

    override fun createBinding(inflater: LayoutInflater): ImageViewerBinding {
        return ImageViewerBinding.inflate(inflater)
    }

    override fun bindViews(binding: ImageViewerBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickAction(CloseClickListener(this))

        // If both extras are set, the file is shown at once and the URL load runs after it.
        imageFile?.let { file ->
            binding.imageView.setImageURI(Uri.fromFile(file))
        }
        imageUrl?.let { loadUrl ->
            Glide.with(this)
                .load(loadUrl)
                .listener(GlideImageListener(binding))
                .submit()
        }
    }

    companion object {
        /**
         * Both parameters default to null, so a caller can pass either source, both or neither; a
         * null source stores a null extra and is skipped in bindViews.
         */
        fun start(context: Context, imageFile: File? = null, imageUrl: String? = null) {
            context.startActivity(
                Intent(context, ImageViewerActivity::class.java)
                    .putExtra("imageFile", imageFile)
                    .putExtra("imageUrl", imageUrl)
            )
        }
    }
}
