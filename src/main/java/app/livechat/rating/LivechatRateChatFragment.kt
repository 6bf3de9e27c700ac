/*
 * A bottom sheet where the user likes or dislikes a chat and writes a comment. It reads an
 * LCRating from its arguments and hands it to a Koin-created view model. Text changes, icon taps
 * and submit go to the view model, whose state LiveData sets comment visibility, icon selection
 * and the submit button. On the first view creation with "firstFlag" set, it writes the stored
 * rating straight into the views and clears the flag.
 */
package app.livechat.rating

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.core.widget.addTextChangedListener
import app.binding.FormBinding3
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setSelectedState
import app.common.util.setVisible
import app.common.util.showKeyboard
import app.common.util.updateText
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.livechat.LCRating
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LivechatRateChatFragment : BaseBottomSheetDialogFragment<FormBinding3>() {

    /**
     * Throws if the "lcRating" argument is missing, through the !! on API 33+ or the non-null cast
     * below that.
     */
    private val ratingLazy = lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("lcRating", LCRating::class.java)!!
        } else {
            requireArguments().getSerializable("lcRating") as LCRating
        }
    }

    /**
     * The rating is the view model's constructor argument, so the arguments must hold it when the
     * view model is first touched.
     */
    private val viewModelLazy = viewModel<LivechatRateChatViewModel> { parametersOf(ratingLazy.value) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding3 {
        return FormBinding3.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel {
        return getRateChatViewModel()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Observed with the view lifecycle, so updates stop when the view is destroyed even if the
        // dialog instance lives on.
        getRateChatViewModel().stateLiveDataView.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            binding?.let { itBinding ->
                with(itBinding) {
                    editText.setVisible(!state.isCommentHidden())
                    firstIcon.setSelectedState(state.isLikeSelected())
                    secondIcon.setSelectedState(state.isDislikeSelected())
                    submitButton.bindModel(state.getSendState(), true)
                }
            }
        }
    }

    override fun onBindingCreated(binding: FormBinding3, savedInstanceState: Bundle?) = binding.run {
        contentScroll.setNoOverScroll()

        editText.addTextChangedListener(afterTextChanged = { s ->
            val query = s?.toString().orEmpty()
            getRateChatViewModel().onCommentChanged(query)
        })

        firstIcon.setOnClickAction {
            // onLikeClicked returns true only when the score actually changed, so tapping an
            // already selected icon never refocuses the field or reopens the keyboard.
            if (getRateChatViewModel().onLikeClicked()) {
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
        secondIcon.setOnClickAction {
            if (getRateChatViewModel().onDislikeClicked()) {
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
        submitButton.setOnClickAction {
            getRateChatViewModel().wannaSend()
        }

        // the saved rating is only restored on the first creation of the view
        val shouldRestore = arguments?.takeIf { savedInstanceState == null }?.getBoolean("firstFlag", false) ?: false
        if (shouldRestore) {
            // Arguments outlive the view, so clearing the flag stops a later view recreation with
            // no saved state from restoring again.
            arguments?.putBoolean("firstFlag", false)

            val rating = ratingLazy.value
            // Set directly on the views because this data comes from the arguments, not from a
            // posted state.
            firstIcon.setSelectedState(rating.score == LCRating.Score.LIKED)
            secondIcon.setSelectedState(rating.score == LCRating.Score.DISLIKED)
            editText.updateText(rating.comment)

            // A rating with any other score restores the comment but does not open the keyboard;
            // the 300 ms delay lets the sheet settle first.
            if (rating.score in arrayOf(LCRating.Score.LIKED, LCRating.Score.DISLIKED)) {
                editText.postDelayed(300) { editText.showKeyboard() }
            }
        }

        // Makes the run block return Unit, since the if above has no else branch.
        Unit
    }

    private fun getRateChatViewModel() = viewModelLazy.value
}
