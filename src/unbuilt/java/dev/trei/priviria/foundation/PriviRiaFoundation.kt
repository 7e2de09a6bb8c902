package dev.trei.priviria.foundation

/**
 * A single shared status built once from the defaults, along with a fixed list of section titles.
 */
object PriviRiaFoundation {
    val status: FoundationStatus = FoundationStatus()

    /**
     * Order is kept as written, so anything that shows these sections in list order shows them in
     * this order.
     */
    val plannedTopLevelSections: List<String> = listOf(
        "History",
        "Push",
        "Filters",
        "PC Sync",
    )
}
