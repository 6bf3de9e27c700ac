/*
 * Shows a bottom sheet with a category's name and HTML description, read from a serializable
 * bundle that newInstance places in the fragment arguments. The bundle is read lazily under the
 * key "category_info_bundle" on first binding, so the dialog must be created through newInstance,
 * or be given that argument, before onBindingCreated runs; otherwise requireArguments or the cast
 * fails.
 */
package categoryinfo

import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.common.util.ViewUtils
import app.common.util.fromHtml
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.CategoryInfoBundle
import databinding.DialogCategoryInfoBinding
import org.koin.android.ext.android.inject

class CategoryInfoDialog : BaseBottomSheetDialogFragment<DialogCategoryInfoBinding>() {

    // init properties

    private val viewModelLazy = inject<PlaceholderViewModel>()

    /**
     * On API 33 and later this reads the bundle with the typed getSerializable, and below that
     * with the untyped call and a cast; both throw if the argument is missing.
     */
    private val categoryInfoBundleLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("category_info_bundle", CategoryInfoBundle::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("category_info_bundle") as CategoryInfoBundle
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCategoryInfoBinding {
        return DialogCategoryInfoBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun onBindingCreated(binding: DialogCategoryInfoBinding, savedInstanceState: Bundle?) {
        val bundle = categoryInfoBundleLazy.value
        ViewUtils.setText(binding.title, bundle.name)
        // dismissAllowingStateLoss lets the close button work even after the fragment's state has
        // been saved.
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }

        val description: Spanned = bundle.description.fromHtml()
        ViewUtils.setText(binding.categoryDescriptionText, description)
    }

    companion object {

        const val DEFAULT_INDEX = 0

        fun newInstance(bundle: CategoryInfoBundle): CategoryInfoDialog = CategoryInfoDialog().apply {
            arguments = Bundle().apply { putSerializable("category_info_bundle", bundle) }
        }
    }
}
