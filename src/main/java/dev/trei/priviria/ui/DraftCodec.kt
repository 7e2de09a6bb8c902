package dev.trei.priviria.ui

import kotlinx.serialization.json.Json

/** The JSON of a [RuleDraft] kept while it is edited (also named draftJson). */
object DraftCodec {
    val json = Json { ignoreUnknownKeys = true }
}

val draftJson: Json get() = DraftCodec.json
