package com.veldatia.pagekeeper.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoginScreen() {
    Column(Modifier.padding(16.dp)) {
        Text("Login", style = MaterialTheme.typography.headlineMedium)
    }
}
