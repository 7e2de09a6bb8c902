package dev.trei.priviria.domain

/** A notification classified by source, with its sender, title, body, app and call kind. */
public data class ClassifiedNotification(
    val source: SourceType,
    val sender: String,
    val title: String,
    val body: String,
    val app: String,
    val callKind: CallKind?,
)
