package app.ads

import app.callbacks.CompletionListener
import app.results.ResultSource
import app.tasks.AnalyticsSink
import app.ui.actions.CompletionAction

/**
 * On completion, passes the source's current result to onDone.
 */
class DoneCallback(
    onDone: CompletionAction,
    source: ResultSource,
) : CompletionListener {
    @JvmField
    val onDone: AnalyticsSink = onDone

    @JvmField
    val source: ResultSource = source

    override fun onComplete() {
        onDone.invoke(source.result())
    }
}
