// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// only the members this app calls. Sets the layout and binds it with the binding class that
// data binding names after it (activity_accreditation -> <package>.databinding.ActivityAccreditationBinding),
// through that class's static bind(View).
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The library finds bindings through its generated mapper, while this stub finds them only by
 * name, through reflection.
 */
object DataBindingUtil {

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val resources = activity.resources
        val className = resources.getResourceEntryName(layoutId).split('_')
            .joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
        val bindingClass = Class.forName("${resources.getResourcePackageName(layoutId)}.databinding.${className}Binding")
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
