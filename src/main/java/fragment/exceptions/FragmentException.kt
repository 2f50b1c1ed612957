/*
 * Base unchecked exception that keeps the offending fragment alongside its message.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
