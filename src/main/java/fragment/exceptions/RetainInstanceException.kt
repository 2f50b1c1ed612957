/*
 * Reports a retain-instance access on a fragment; status 1 yields the set message and any other
 * value yields the get message.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class RetainInstanceException(
    fragment: Fragment,
    status: Int
) : FragmentLogicException(
    fragment, if (status != 1) {
        "Attempting to get retain instance for fragment $fragment"
    } else {
        "Attempting to set retain instance for fragment $fragment"
    }
)
