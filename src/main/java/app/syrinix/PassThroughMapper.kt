/*
 * apply returns its ResultItem argument itself, without a copy or any change.
 */
package app.syrinix

import app.model.ResultItem
import mf.c_2

object PassThroughMapper : c_2<ResultItem, ResultItem> {
    override fun apply(t: ResultItem): ResultItem = t
}
