/*
 * Default fragment-side helpers for the deprecated input model system. prepareInputUIViewModelSide
 * wires each model's text changes to viewModel.newText, keyed by that model's id.
 * bindInputUIViewStateSide pushes the matching view state into each model. focusToId and
 * scrollToId look up a model by id, focus its layout, show the keyboard (optional for scrollToId)
 * and put the cursor at the end of its text.
 */
package com.welteza.app.uiCore.inputUI

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.welteza.app.util.bindSelection
import app.common.util.showKeyboard

@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
interface InputUIFragmentSide {
    fun createInputUIModels(): List<InputUIModel>

    fun prepareInputUIViewModelSide(models: List<InputUIModel>, viewModel: InputUIViewModelSide) {
        for (model in models) {
            // The lambda captures this model, so each change is sent with the right id.
            model.initUIModel { newText ->
                viewModel.newText(id = model.id, value = newText)
            }
        }
    }

    fun bindInputUIViewStateSide(models: List<InputUIModel>, viewState: InputUIViewStateSide) {
        for (model in models) {
            // If no state has this id, null is passed and bindViewState leaves the model
            // unchanged.
            model.bindViewState(viewState.inputUIViewStates.find { it.id == model.id })
        }
    }

    fun focusToId(context: Context?, models: List<InputUIModel>?, id: Int?) {
        // Any null argument makes the call do nothing; context is only checked and is not used
        // otherwise.
        context ?: return
        models ?: return
        id ?: return

        // Only the first model with a matching id is used, and no match does nothing.
        models.find { it.id == id }?.let { model ->
            model.inputLayout.requestFocus()
            model.editText.showKeyboard()
            // Errors while moving the cursor are printed and not rethrown, so focus and keyboard
            // changes stay in place.
            runCatching {
                model.editText.text?.toString()?.let { text ->
                    if (model.editText.selectionEnd != text.length) model.editText.bindSelection(text.length)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun scrollToId(
        context: Context?, scrollView: NestedScrollView?,
        models: List<InputUIModel>?, id: Int?,
        needShowKeyboard: Boolean = true
    ) {
        context ?: return
        scrollView ?: return
        models ?: return
        id ?: return

        models.find { it.id == id }?.let { model ->
            model.inputLayout.requestFocus()
            scrollView.apply {
                // Scrolls to the layout's top, measured inside its parent.
                smoothScrollTo(0, model.inputLayout.top)
            }
            if (needShowKeyboard) {
                model.editText.showKeyboard()
            }
            runCatching {
                model.editText.text?.toString()?.let { text ->
                    if (model.editText.selectionEnd != text.length) {
                        model.editText.bindSelection(text.length)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
