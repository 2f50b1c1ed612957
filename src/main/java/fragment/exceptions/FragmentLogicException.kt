/*
 * Abstract subtype of FragmentException that adds no state or behaviour.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

abstract class FragmentLogicException(
    fragment: Fragment,
    message: String
) : FragmentException(fragment, message)
