package com.welteza.app.uiCore.widget

import android.app.SearchableInfo
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.SearchFieldBinding
import app.common.util.showKeyboard

/**
 * A one-line search field: a search icon, the input with its hint over it, a clear icon shown while
 * there is text, and an action icon for the screen. Every change of the text goes to the
 * [QueryListener]. The children are built here; android:hint on the tag becomes the hint.
 */
class SearchView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface QueryListener {
        fun onQueryChanged(query: String)
    }

    val binding: SearchFieldBinding

    private var listener: QueryListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val searchIcon = AppCompatImageView(context)
        val inputField = AppCompatEditText(context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            background = null
        }
        val hintText = AppCompatTextView(context)
        val clearIcon = AppCompatImageView(context)
        val actionIcon = AppCompatImageView(context).apply { visibility = View.GONE }

        val field = FrameLayout(context)
        field.addView(hintText, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        field.addView(inputField, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))

        addView(searchIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(field, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(clearIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(actionIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding = SearchFieldBinding(this, clearIcon, searchIcon, hintText, inputField, actionIcon)

        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
            hintText.text = arr.getText(0)
            arr.recycle()
        }

        clearIcon.setOnClickListener { setQuery(null) }
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                updateIcons(query)
                listener?.onQueryChanged(query)
            }
        })
        updateIcons("")
    }

    private fun updateIcons(query: String) {
        binding.hintText.visibility = if (query.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.clearIcon.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Replaces the text; null empties the field. The listener hears the change. */
    fun setQuery(query: String?) {
        binding.inputField.setText(query.orEmpty())
        binding.inputField.setSelection(binding.inputField.text?.length ?: 0)
    }

    val query: String get() = binding.inputField.text?.toString().orEmpty()

    /** The searchable configuration of the activity: its hint, when it names one, replaces the hint. */
    fun setSearchableInfo(searchableInfo: SearchableInfo?) {
        val hintId = searchableInfo?.hintId ?: 0
        if (hintId != 0) {
            binding.hintText.setText(hintId)
        }
    }

    fun setListener(listener: QueryListener?) {
        this.listener = listener
    }

    /** Focuses the input as a tap would and asks for the soft keyboard. */
    fun requestFocusFromUserAndShowSoftKeyboard() {
        binding.inputField.requestFocus()
        binding.inputField.showKeyboard()
    }
}
