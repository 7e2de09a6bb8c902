/*
 * Returns an indexed LazyItemScope lambda that renders items[index] as a package option with the
 * shared enabled flag and callback, so the list's item count must not exceed items.size.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.store.DestinationItemComposables
import dev.trei.priviria.domain.PaywallPackage

internal fun DestinationListItemContent(
    items: List<PaywallPackage>,
    enabled: Boolean,
    callback: (PaywallPackage) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val destination = items[index]
        DestinationItemComposables.PackageOption(
            destination,
            enabled,
            callback,
        )
    }
