package dev.trei.priviria.domain

/** Final outcome of a single forward attempt. */
enum class Outcome { FORWARDED, SKIPPED, FAILED }
