package app.finder.ipc

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/** What the engine client is set up with: the host context, its site and licence key, and whether it runs. */
abstract class ClientBase {
    var context: Context? = null
    var siteId: String? = null
    var licenseKey: String? = null
    val isEnabled = AtomicBoolean(false)
    var emitter: Emitter? = null
}
