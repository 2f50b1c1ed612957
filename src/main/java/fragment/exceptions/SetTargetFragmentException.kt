/*
 * Reports an attempt to set a target fragment, naming the fragment, its target and the request
 * code.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class SetTargetFragmentException(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int
) : FragmentTargetException(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
