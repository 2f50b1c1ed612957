package feature

object AppFeature {
    /** A feature switch as the server config sends it: 1 is on. */
    enum class Status {
        ENABLE, DISABLE;

        companion object {
            fun of(value: Int): Status = if (value == 1) ENABLE else DISABLE
        }
    }
}
