// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// only the members this app calls. A binding holds the root view of the layout it was made from.
package androidx.databinding

import android.view.View

/**
 * The library's constructor also takes a binding component and a local field count.
 */
abstract class ViewDataBinding(val root: View)
