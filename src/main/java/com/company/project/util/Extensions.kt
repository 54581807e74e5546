/*
 * Small view and text helpers: visibility switches, making an EditText read-only, parsing a dashed
 * date string into numbers, and giving text fields a trailing clear icon or chevron. The
 * TextInputEditText helpers add listeners each time they run, so calling one twice on the same
 * field stacks a second watcher.
 */
package com.company.project.util

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.company.project.R
import com.google.android.material.textfield.TextInputEditText

// default visibility extensions

fun View.makeGone() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

// edit field extensions

fun EditText.convertToString(): String {
    return text.toString()
}

fun EditText.disableEditText() {
    isFocusable = false
    isEnabled = false
    isCursorVisible = false
    // With no key listener, key input is ignored even if the field is later re-enabled.
    keyListener = null
    setBackgroundColor(Color.TRANSPARENT)
}

// data extensions

fun String.splitDate(): List<Int> {
    // Expects "year-month-day" with at least three numeric parts, or throws. The month drops by
    // one, so "1" becomes 0 (zero-based).
    var list = this.split("-")
    var dateList: MutableList<Int> = mutableListOf()
    dateList.add(list[0].toInt())
    dateList.add(list[1].toInt() - 1)
    // Parts after the third are ignored, so "5-3-9-1" still yields [5, 2, 9].
    dateList.add(list[2].toInt())
    return dateList
}

/**
 * Adds a watcher that toggles the delete icon, plus a touch listener that clears the text. That
 * touch listener replaces any listener set on the field earlier.
 */
fun TextInputEditText.setupClearButtonWithAction() {

    // The delete icon shows only while text is present.
    val checkValue: (Editable?) -> Unit = { editable ->
        setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                if (editable != null && editable.isNotEmpty()) {
                    // The third argument is the end slot, and 0 there means no drawable.
                    R.drawable.ic_delete
                } else {
                    0
                },
                0)
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkValue(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })

    setOnTouchListener(View.OnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // A release inside the right compound padding, where the icon sits, clears the text
            // and consumes the touch. Any other touch passes on to normal handling.
            if (motionEvent.x >= this.width - this.compoundPaddingRight) {
                // Setting empty text fires the watcher, which then hides the icon.
                setText("")
                return@OnTouchListener true
            }
        }
        return@OnTouchListener false
    })

}

/**
 * Adds only a watcher and no touch handling, so a tap on the chevron is handled as ordinary field
 * input.
 */
fun TextInputEditText.setupSelectableIcon() {

    // The chevron is set on every change regardless of content, so it first appears after the text
    // changes.
    val checkValue: (Editable?) -> Unit = { _ ->
        setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_chevron_down,
                0)
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkValue(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    // A new list holding the same element references.
    return ArrayList(this)
}
