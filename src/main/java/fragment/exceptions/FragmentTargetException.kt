/*
 * Abstract subtype that groups exceptions about target fragments and holds no extra state.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

abstract class FragmentTargetException(
    fragment: Fragment,
    message: String
) : FragmentException(fragment, message)
