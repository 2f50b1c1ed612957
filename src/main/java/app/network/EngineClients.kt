package app.network

/** The engine's callers name the SyriNix API client in these ways. */
typealias EvvatecClient = SecurityApiClient
typealias ConfigClient = SecurityApiClient
typealias ApiClient = SecurityApiClient
