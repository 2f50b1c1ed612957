package time

/**
 * A reading taken from a time source by markNow (the standard library's TimeMark is an interface
 * now; this piece extends it as a class).
 */
abstract class TimeMark
