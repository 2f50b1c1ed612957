/*
 * Declares an i_2 built from a d_2 and a delegate i_2 exposed as a property.
 */
package app.wrapper

import qh.d_2
import qh.i_2

class DelegatingChain(base: d_2, val delegate: i_2) : i_2
