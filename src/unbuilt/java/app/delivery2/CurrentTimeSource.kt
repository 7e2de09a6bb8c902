package app.delivery2

/** Wall-clock source returning the current time in milliseconds. */
internal class CurrentTimeSource : () -> Long {
  /**
   * Wall-clock time, which can jump if the device clock changes.
   */
  override fun invoke(): Long {
    return System.currentTimeMillis()
  }

  companion object {
    /**
     * Shared instance, since the class holds no state.
     */
    val currentTimeMillisFunction = CurrentTimeSource()
  }
}
