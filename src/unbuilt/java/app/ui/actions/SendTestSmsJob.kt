/*
 * Calls testDestination for the given destination with a fixed sample template and the sender and
 * body captured at construction, then returns its string result.
 */
package app.ui.actions

import dev.trei.priviria.AppDeps
import dev.trei.priviria.domain.Destination

class SendTestSmsJob(private val owner: AppDeps, private val sender: String, private val body: String) {
    suspend operator fun invoke(input: Destination): String = owner.testDestination(
        destination = input,
        sampleTemplate = "From: {sender}\n{body}",
        sampleSender = sender,
        sampleBody = body,
    )
}
