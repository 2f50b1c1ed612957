/*
 * Reports reading the target fragment of the given fragment.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class TargetFragmentException(
    fragment: Fragment
) : FragmentTargetException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
