package app.network

/** The SyriNix paths are relative to the base URL and start with the site id. */
object ApiUrl {
    fun build(siteId: String, path: String): String = "$siteId$path"
}
