package app.billing

// realtime clock. today's date, not device uptime
internal object ClockMillis : () -> Long {
  /**
   * Wall-clock epoch milliseconds, which move if the user changes the device time.
   */
  override fun invoke(): Long = System.currentTimeMillis()
}
