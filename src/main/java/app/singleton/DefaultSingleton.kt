/*
 * Holds one eagerly created DefaultSingleton, shared through the companion's instance property.
 */
package app.singleton

class DefaultSingleton {
    companion object {
        val instance: DefaultSingleton = DefaultSingleton()
    }

}
