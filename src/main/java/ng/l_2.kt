/*
 * Declares l_2, an internal class with no members or behavior.
 */
package ng

internal class l_2
