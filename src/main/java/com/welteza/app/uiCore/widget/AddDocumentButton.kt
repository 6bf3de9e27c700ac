/*
 * Shows a tappable document slot whose label comes from an XML attribute and whose picture
 * switches between a placeholder and a chosen image file. The layout is inflated into this view
 * and then bound, and setDocumentImage caches the last file so repeated calls with the same file
 * do not reload anything.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import databinding.AddDocumentButtonBinding
import app.common.util.ViewUtils
import java.io.File

class AddDocumentButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: AddDocumentButtonBinding

    /**
     * Last file passed to setDocumentImage; null means the placeholder is showing.
     */
    private var documentFile: File? = null

    init {
        View.inflate(context, R.layout.widget_add_document_button, this)
        // Binding must follow the inflate, because it looks up child views that the inflate has
        // just added to this layout.
        binding = AddDocumentButtonBinding.bind(this)
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AddDocumentButton)
            // Index 0 is the first attribute declared in the AddDocumentButton styleable; a
            // missing attribute gives a null label.
            binding.nameTextView.text = a.getString(0)
            a.recycle()
        }
    }

    fun setDocumentImage(file: File?) {
        // Files are compared by equality, so the same path set twice skips both the visibility
        // change and the Glide reload.
        if (documentFile != file) {
            documentFile = file
            if (file == null) {
                ViewUtils.setVisible(binding.doneImageView, false)
                ViewUtils.setImageResource(binding.photoImageView, R.mipmap.ic_add_photo)
            } else {
                ViewUtils.setVisible(binding.doneImageView, true)
                Glide.with(context).load(file).into(binding.photoImageView)
            }
        }
    }
}
