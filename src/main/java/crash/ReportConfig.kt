package crash

/** CrashReporter's limiter: report times of the last hour, the signatures seen in it, and the hourly cap. */
class ReportConfig {
    val timestamps = ArrayDeque<Long>()
    val seen = HashMap<String, Long>()
    val limit = 10
}
