/*
 * Returns the parent of an argument cast to ViewParent; any other type throws ClassCastException.
 */
package app.ui

import android.view.ViewParent

object ParentGetter : (Any) -> Any? {
  override fun invoke(o: Any): Any? = (o as ViewParent).getParent()
}
