/*
 * Hands the platform random base whatever Random storage currently returns.
 */
package util.random

import java.util.Random

class RandomHolder : PlatformRandomBase() {

    val storage = RandomThreadLocal(0)

    override fun impl(): Random = storage.get() as Random
}
