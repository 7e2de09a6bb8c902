package app.ui.actions

/** Whether the store's in-app review can be shown; this build has no store review, so the app asks for feedback instead. */
class AppReviewManager {
    class State(val canLaunchReview: Boolean)

    fun state() = State(false)
}

val appReviewManager = AppReviewManager()
