/*
 * Declares d0_2, an internal class with no members or behavior.
 */
package ng

internal class d0_2
