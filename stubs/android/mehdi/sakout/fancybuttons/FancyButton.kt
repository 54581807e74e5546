// Stand-in for the FancyButton library (mehdi.sakout.fancybuttons), which no registry here serves:
// a plain button with the members this app calls, usable from layouts with android: attributes.
package mehdi.sakout.fancybuttons

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class FancyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private val shape = GradientDrawable()

    override fun setBackgroundColor(color: Int) {
        shape.setColor(color)
        background = shape
    }

    fun setBorderColor(color: Int) {
        // The stroke width is fixed here, while the library uses its separately set border width.
        shape.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1) * 2, color)
        background = shape
    }
}
