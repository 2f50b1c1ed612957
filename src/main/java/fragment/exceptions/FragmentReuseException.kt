/*
 * Reports a fragment that is reused or added to an unsuitable container; each of the two
 * constructors builds its own message.
 */
package fragment.exceptions

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentReuseException : FragmentException {
    constructor(fragment: Fragment, previousId: String) :
            super(fragment, "Attempting to reuse fragment $fragment with previous ID $previousId")

    /**
     * type 1 selects the not-a-FragmentContainerView message, and every other value selects the
     * <fragment> tag message.
     */
    constructor(fragment: Fragment, container: ViewGroup, type: Int) :
            super(
                fragment,
                if (type != 1) {
                    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
                } else {
                    "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView"
                }
            )
}
