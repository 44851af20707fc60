/*
 * Setup helpers for included layout bindings: labelled text inputs with a separate hint view, a
 * row of three choice buttons, and a toolbar. Both input adjust functions set label and hint only
 * when ids are given, and attach a watcher that shows the hint view only while the field is empty.
 * They can also force the field to a single line. pick highlights exactly one of the three buttons
 * by index.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.IncludeChoiceButtonsBinding
import ae.d4y.d4youapp.databinding.IncludeCustomExposedTextInputBinding
import ae.d4y.d4youapp.databinding.IncludeCustomTextInputBinding
import ae.d4y.d4youapp.databinding.IncludeToolbarBinding
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Each call adds another TextWatcher, so calling adjust twice on the same binding leaves two
 * watchers toggling the hint.
 */
fun IncludeCustomTextInputBinding.adjust(
    @StringRes labelText: Int? = null, @StringRes hintText: Int? = null, isSingleLine: Boolean = true,
) {
    labelText?.let { label.setText(it) } // label
    hintText?.let { fakeHintTextView.setText(it) } // hint
    this.textInputEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Runs only after an edit, so the hint's starting visibility comes from the layout.
            // Typing one character hides it, and clearing the field shows it again.
            fakeHintTextView.visibleIf((p0.isNullOrEmpty()))
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    // When isSingleLine is false, nothing is changed and the layout's own line settings stay.
    if (isSingleLine) {
        this.textInputEditText.isSingleLine = true
        this.textInputEditText.maxLines = 1
    }
}

/**
 * Same steps as the plain text input version, but on the autoComplete field.
 */
fun IncludeCustomExposedTextInputBinding.adjust(
    @StringRes labelText: Int? = null, @StringRes hintText: Int? = null, isSingleLine: Boolean = true,
) {
    labelText?.let { label.setText(it) } // label
    hintText?.let { fakeHintTextView.setText(it) } // hint
    this.autoComplete.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            fakeHintTextView.visibleIf((p0.isNullOrEmpty()))
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    if (isSingleLine) {
        this.autoComplete.isSingleLine = true
        this.autoComplete.maxLines = 1
    }
}

/**
 * pos 0, 1 and 2 select first, second and third. Any other value, for example -1, clears all three
 * backgrounds and gives every button the deselected color.
 */
fun IncludeChoiceButtonsBinding.pick(pos: Int) {
    // The drawable is loaded once per call and assigned to at most one button.
    val activeDrawable: Drawable? = ContextCompat.getDrawable(root.context, R.drawable.ic_bg_active)

    first.background = if (pos == 0) activeDrawable else null
    second.background = if (pos == 1) activeDrawable else null
    third.background = if (pos == 2) activeDrawable else null

    val explicitColorSelect: Int = root.context.getColor(R.color.color_on_primary)
    val explicitColorDeselect: Int = root.context.getColor(R.color.color_on_background)

    first.setTextColor(if (pos == 0) explicitColorSelect else explicitColorDeselect)
    second.setTextColor(if (pos == 1) explicitColorSelect else explicitColorDeselect)
    third.setTextColor(if (pos == 2) explicitColorSelect else explicitColorDeselect)
}

/**
 * The title is always set. Icons change only when ids are given, so passing null keeps whatever
 * image the view already shows.
 */
fun IncludeToolbarBinding.adjust(
    @StringRes toolbarTitleRes: Int,
    @DrawableRes leftIconRes: Int? = null,
    @DrawableRes rightIconRes: Int? = null,
) {
    this.titleTextView.setText(toolbarTitleRes)

    leftIconRes?.let { this.leftImageView.setImageResource(it) }
    rightIconRes?.let { this.rightImageView.setImageResource(it) }
}
