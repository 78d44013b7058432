package com.veldatia.pagekeeper.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** What a screen shows of one request: loading, its data, or its error. */
data class UiState<T>(val isLoading: Boolean = false, val data: T? = null, val error: String? = null)

/** A spinner in a dialog, while something loads. */
@Composable
fun InfiniteProgressDialog(onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Box(Modifier.padding(24.dp)) { CircularProgressIndicator() }
    }
}
