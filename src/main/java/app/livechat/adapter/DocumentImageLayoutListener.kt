/*
 * Defers loading a document image until the view has been laid out at the expected size. The
 * target width and height are IntRef holders read on every layout change, so whatever sizes they
 * hold at that moment decide the match. On a match, it loads the document URL through Glide with
 * the holder's cross-fade and transform.
 */
package app.livechat.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.welteza.app.model.livechat.LCMessageType
import kotlin.jvm.internal.Ref

class DocumentImageLayoutListener(
    private val targetWidth: Ref.IntRef,
    private val targetHeight: Ref.IntRef,

    private val holder: ImageCustomerMessageHolder,
    private val document: LCMessageType.Document,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v.width == targetWidth.element && v.height == targetHeight.element){
            holder.apply {
                (Glide.with(binding.imageView).load(document.url))
                    .transition(crossFade)
                    .listener(null)
                    .apply(avatarTransform.value)
                    .into(binding.imageView)

                // Unregisters itself from the image view so later layout passes do not start the
                // load again.
                binding.imageView.removeOnLayoutChangeListener(this@DocumentImageLayoutListener)
            }
        }
    }
}
