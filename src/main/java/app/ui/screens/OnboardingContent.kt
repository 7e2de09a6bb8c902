/*
 * Draws the onboarding screen as a composable function object: a centred header with a circular
 * "SMS" badge, a title and a subtitle, and a footer with privacy and terms links above a
 * full-width next button. The three callbacks passed in are wired only to those buttons' clicks,
 * and the screen holds no state of its own. Strings come from AppStrings resources, and colours
 * and type come from the current MaterialTheme.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import app.ui.compose.compose
import org.jetbrains.compose.resources.stringResource

class OnboardingContent(
        val onNext: () -> Unit,
        val onPrivacyClick: () -> Unit,
        val onTermsClick: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * Composer and i are the arguments Compose passes when this object is invoked; i is tested
     * against a mask to decide whether the whole body can be skipped.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Nothing to redraw when the composer allows skipping.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.compose {
            // Plain Modifier, reused wherever a child needs no size or padding of its own.
            val modifier = Modifier
            val rootModifier = Modifier.fillMaxSize().padding(24.dp)
            // SpaceBetween spreads the root's three children, the 20dp spacer, the header column
            // and the footer column, so the spacer sits at the top, the footer at the bottom and
            // the header midway in the space left between them.
            val rootArrangement = Arrangement.SpaceBetween
            val startAlignment = Alignment.CenterHorizontally
            val fontWeight = FontWeight.SemiBold
            // One full-width modifier shared by the subtitle, the link row and the next button.
            val fillElement = Modifier.fillMaxWidth()
            Column(rootModifier, rootArrangement, startAlignment) {
            Spacer(modifier.height(20.dp))

            val headerArrangement = Arrangement.spacedBy(18.dp)
            Column(modifier, headerArrangement, startAlignment) {

            val iconShapeModifier = Modifier.size(96.dp).clip(CircleShape)
            val colorScheme = MaterialTheme.colorScheme
            // clip runs before background, so the RectangleShape fill is cut to the 96dp circle.
            val iconModifier = iconShapeModifier.background(colorScheme.primaryContainer, RectangleShape)
            val centerAlignment = Alignment.Center
            Box(iconModifier, centerAlignment) {
            val iconTextColor = colorScheme.primary
            // The icon box holds only the literal "SMS", in the scheme's primary color.
            Text("SMS", color = iconTextColor, fontWeight = fontWeight)
            }

            val title = stringResource(AppStrings.onboardingTitle)
            val typography = MaterialTheme.typography
            val titleStyle = typography.headlineLarge
            // Title and subtitle are both centred. Only the subtitle gets fillElement and a
            // scheme color.
            Text(title, fontWeight = fontWeight, textAlign = TextAlign.Center, style = titleStyle)
            val subtitle = stringResource(AppStrings.onboardingBody)
            val subtitleStyle = typography.bodyLarge
            val subtitleColor = colorScheme.onSurfaceVariant
            Text(subtitle, fillElement, subtitleColor, textAlign = TextAlign.Center, style = subtitleStyle)
            }

            // The footer stacks the link row and the next button 8dp apart; both fill the width,
            // so Alignment.Start has no visible effect on them.
            val footerArrangement = Arrangement.spacedBy(8.dp)
            Column(modifier, footerArrangement, Alignment.Start) {

            val rowArrangement = Arrangement.Center
            Row(fillElement, rowArrangement, Alignment.Top) {
            // Test tags let UI tests find each link button; the button labels come from
            // ComposableConstants.
            val privacyModifier = modifier.testTag("onboarding_privacy")
            val privacyContent = ComposableConstants.privacyButtonContent
            TextButton(onPrivacyClick, privacyModifier, content = privacyContent)
            val termsModifier = modifier.testTag("onboarding_terms")
            val termsContent = ComposableConstants.termsButtonContent
            TextButton(onTermsClick, termsModifier, content = termsContent)
            }
            val buttonShape = RoundedCornerShape(28.dp)
            val nextContent = ComposableConstants.nextButtonContent
            Button(onNext, fillElement, shape = buttonShape, content = nextContent)
            }
            // Closes the root column.
            }
        }
    }
}
