package dev.trei.priviria.ui

/**
 * Which legal page is shown.
 */
enum class LegalPage { PRIVACY, TERMS }
