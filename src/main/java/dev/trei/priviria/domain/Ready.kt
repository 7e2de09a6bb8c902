/*
 * A SettingsMarker holding a list of PaywallPackage values, compared by value.
 */
package dev.trei.priviria.domain

data class Ready(val packages: List<PaywallPackage>) : SettingsMarker
