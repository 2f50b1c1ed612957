package tracking

/** The tracking alias keys, kept in app.session as StorageKey. */
typealias AliasKey = app.session.StorageKey
