/* Timber (served, a dependency of core) under the shrunk name that withdrawal logs through. */
package wh

typealias a_2 = timber.log.Timber
