/*
 * Fragment base that keeps a set of input widgets in sync with an input view model. When the
 * binding is created it builds the UI models for the inputs. Each view state is then bound widget
 * by widget, matched by editTextId, and the summed change results are passed to the subclass. On
 * the first state after a view is created it also attaches text callbacks that send edits back
 * through newText. Input events from the view model move focus to the matching widget, and all of
 * this state is reset in onDestroyView.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputViewState
import com.welteza.app.util.toInt

/**
 * Базовая имплемантация BaseFragmentNew который связан только с BaseInputViewModelNew.
 *
 * @param VM - Тип состояния экрана.
 * @param VB - View binding.
 */
abstract class BaseInputFragmentNew<VM : InputViewState, VB : ViewBinding> : BaseFragmentNew<VB>() {

    protected abstract val baseInputViewModelNew: BaseInputViewModelNew<VM>

    final override fun getBaseViewModelNew(): BaseViewModelNew = baseInputViewModelNew

    /**
     * Rebuilt in onBindingCreated and emptied in onDestroyView; each entry pairs a widget with its
     * model, keyboard and editTextId.
     */
    private var inputUIModels: List<InputUIModel> = emptyList()

    /**
     * Список моделей input'ов из [inputUIModels].
     */
    protected var inputModels: List<InputModel> = emptyList()
        private set

    /**
     * Guards the one-time setup in bindViewState; it is reset for each new view so that callbacks
     * are attached again to the new widgets.
     */
    private var areInputsInitialized = false

    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        areInputsInitialized = false

        inputUIModels = createInputUIModels()
        inputModels = inputUIModels.map { it.model }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        val viewModel = baseInputViewModelNew

        viewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState ->
            viewState?.also(::bindViewState)
        })

        viewModel.inputEvent?.observe(viewLifecycleOwner, Observer { inputEvent ->
            inputEvent?.also {
                // The event pair carries the focus strategy first and the target editTextId
                // second.
                bindInputEvent(editTextId = it.second, focusStrategy = it.first)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        areInputsInitialized = false
        inputUIModels = emptyList()
        inputModels = emptyList()
    }

    /**
     * Выключает все [inputUIModels].
     */
    protected fun disableAllInputs() {
        inputUIModels.forEach { inputUIModel ->
            inputUIModel.inputWidget.setEnabled(false)
        }
    }

    /**
     * Включает все [inputUIModels].
     */
    protected fun enableAllInputs() {
        inputUIModels.forEach { inputUIModel ->
            inputUIModel.inputWidget.setEnabled(true)
        }
    }

    protected fun bindInputEvent(
        editTextId: Int,
        focusStrategy: FocusStrategy,
    ) {
        // An id with no matching widget is ignored; the scroll view passed along may be null.
        inputUIModels
            .firstOrNull { it.model.editTextId == editTextId }
            ?.also { inputUIModel ->
                inputUIModel.inputWidget.makeFocus(
                    keyboard = inputUIModel.keyboard,
                    scrollView = getAnyNestedScrollView(),
                    focusStrategy = focusStrategy,
                )
            }
    }

    private fun bindViewState(
        viewState: VM,
    ) {
        var changesCount = 0

        inputUIModels.forEach { inputUIModel ->
            val inputModel = viewState.inputModels.firstOrNull {
                it.editTextId == inputUIModel.model.editTextId
            }

            // Each widget's result is added through toInt, and the total becomes the changesCount
            // the subclass receives.
            changesCount += inputUIModel.bindViewState(inputModel).toInt()
        }

        // Runs after the first state has been written to the widgets, so they already hold their
        // initial values when the text callbacks are registered.
        if (!areInputsInitialized) {
            areInputsInitialized = true

            initializeInputs()
            onInputsInitialized()
        }

        bindViewState(viewState, changesCount)
    }

    private fun initializeInputs() {
        val viewModel = baseInputViewModelNew
        // Each edit is sent with the editTextId of the widget it came from.
        inputUIModels.forEach { itemUIModel ->
            itemUIModel.inputWidget.initInputWidget { text ->
                viewModel.newText(
                    editTextId = itemUIModel.editTextId,
                    value = text,
                )
            }
        }
    }

    protected abstract fun createInputUIModels(): List<InputUIModel>

    protected abstract fun getAnyNestedScrollView(): NestedScrollView?

    protected open fun onInputsInitialized() = Unit

    /**
     * @param changesCount - Количество inputWidget'ов, потребовавших изменений в своем состоянии.
     * Если 0, значит ни один inputWidget не потребовал переинициализировать состояние ввода.
     */
    protected abstract fun bindViewState(viewState: VM, changesCount: Int)
}
