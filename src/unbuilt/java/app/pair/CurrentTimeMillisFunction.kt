/*
 * Holds System.currentTimeMillis as a function value.
 */
package app.pair

object CurrentTimeMillisFunction {

    val instance: () -> Long = System::currentTimeMillis
}
