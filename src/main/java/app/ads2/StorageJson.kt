package app.ads2

import kotlinx.serialization.json.Json

/** The JSON format of the values kept in the settings preferences. */
internal object StorageJson {
    val json: Json = Json
}
