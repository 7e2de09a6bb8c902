/*
 * Hosts an Android WebView inside Compose. The page loads once when the view is created, and on
 * recomposition it reloads only if the view's current URL differs from url.
 */
package dev.trei.priviria.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
actual fun InAppWebView(url: String, modifier: Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // A default client keeps followed links inside this view.
                webViewClient = WebViewClient()
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = false
                loadUrl(url)
            }
        },
        update = { webView -> if (webView.url != url) webView.loadUrl(url) },
    )
}
