/*
 * Holds an optional scope handle, a list and an initially unique object.
 */
package app.widget

import app.glue.ScopeHandle

private class ValueHolder<T> {
    var state: ScopeHandle? = null
    var value: Any? = Any()
    val items = ArrayList<Any?>()
}
