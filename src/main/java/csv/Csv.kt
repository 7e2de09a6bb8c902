package csv

/** Comma-separated field text as its trimmed, non-empty entries, each once, in order. */
fun String.csvToSet(): List<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()

/** The entries as field text again, comma-separated. */
fun List<String>.setToCsv(): String = joinToString(", ")
