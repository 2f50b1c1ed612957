package ng

internal interface i_2<out R>: bg.a_2<R> {
    val arity: Int
}
