/*
 * Draws one settings row: a full-width clickable row with a leading icon, then a column holding a
 * title and, when non-empty, a smaller subtitle beneath it. Two overloads build the same layout.
 * One reads title, subtitle, icon and click handler from an Item; the other takes them as
 * parameters. Two previews render the parameter form, once with a subtitle and once without.
 */
package com.veldatia.pagekeeper.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Reads icon, title, subtitle and onClick from item, so a tap anywhere across the row calls
 * item.onClick.
 */
@Composable
fun ClickableOption(
    item: Item
) {
    // clickable comes after fillMaxWidth, so the whole row width takes taps, not just the icon and
    // text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { item.onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement =  Arrangement.Start
    ) {
        // The title doubles as the icon's content description, giving accessibility services a
        // label for it.
        Icon(
            imageVector = item.icon,
            contentDescription = item.title
        )
        // weight(1f) gives the text column all width left after the icon, so long text wraps
        // inside the row rather than pushing past it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                modifier = Modifier.padding(horizontal = 10.dp)
            )
            // An empty subtitle drops the second Text entirely, so the row's height comes from the
            // title plus the 10dp vertical padding.
            if (item.subtitle.isNotEmpty()) {
                Text(
                    text = item.subtitle,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Parameter form of the same layout; subtitle defaults to empty, so callers that omit it get a
 * title-only row.
 */
@Composable
fun ClickableOption(
    title: String,
    icon: ImageVector,
    subtitle: String = "",
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement =  Arrangement.Start
    ) {
        Icon(
            imageVector = icon,
            contentDescription = title
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 10.dp)
            )
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Renders with a subtitle, exercising the non-empty branch and its labelSmall style.
 */
@Preview(showBackground = true)
@Composable
fun ClickableOptionPreviewWithSubtitle() {
    MaterialTheme {
        ClickableOption(
            title = "Preview Title",
            subtitle = "Preview Subtitle",
            icon = Icons.Filled.Settings,
            onClick = {}
        )
    }
}

/**
 * Leaves subtitle at its empty default, so only the title Text is drawn.
 */
@Preview(showBackground = true)
@Composable
fun ClickableOptionPreviewWithoutSubtitle() {
    MaterialTheme {
        ClickableOption(
            title = "Preview Title",
            icon = Icons.Filled.Settings,
            onClick = {}
        )
    }
}
