/*
 * Returns a progress floor of 5000 for any app count.
 */
package app.home.ui

object ProgressFloorFunction: (Int) -> Int {

    override fun invoke(appCount: Int): Int = 5000
}
