package com.veldatia.pagekeeper.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import unnamed.FlowConfig

/** What a screen shows of one request (the app's FlowConfig): loading, its data, or its error. */
typealias UiState<T> = FlowConfig<T>

/** A spinner in a dialog, while something loads. */
@Composable
fun InfiniteProgressDialog(onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Box(Modifier.padding(24.dp)) { CircularProgressIndicator() }
    }
}
