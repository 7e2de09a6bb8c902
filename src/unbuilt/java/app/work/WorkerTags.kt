/*
 * Holds one log tag built with WorkManager's Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

internal object WorkerTags {
  val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
