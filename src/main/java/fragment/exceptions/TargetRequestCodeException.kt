/*
 * Reports reading the target request code of the given fragment.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class TargetRequestCodeException(
    fragment: Fragment
) : FragmentTargetException(
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
