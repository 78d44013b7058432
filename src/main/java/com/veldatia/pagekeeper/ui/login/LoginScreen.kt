package com.veldatia.pagekeeper.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veldatia.pagekeeper.R
import unnamed.LoginViewModel
import unnamed.ViewModelAction

/** The login screen: a header and the sign-in form, side by side on a wide and short screen. */
@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (maxWidth >= 600.dp && maxHeight < 640.dp) {
            Row(Modifier.fillMaxSize().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                LoginHeader(Modifier.weight(1f).fillMaxHeight())
                Box(Modifier.weight(1f).fillMaxHeight()) { LoginForm(viewModel) }
            }
        } else {
            val headerHeight = (maxHeight - 372.dp).coerceIn(200.dp, 360.dp)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                LoginHeader(Modifier.fillMaxWidth().heightIn(min = headerHeight))
                LoginForm(viewModel)
            }
        }
    }
}

@Composable
private fun LoginHeader(modifier: Modifier) {
    Column(
        modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(bottomStart = 48.dp, bottomEnd = 48.dp))
            .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(72.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Bookmarks, contentDescription = null, Modifier.size(40.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
        Text(
            stringResource(R.string.app_name),
            Modifier.semantics { heading() },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.displayLarge.copy(fontSize = 40.sp, fontWeight = FontWeight.Bold, letterSpacing = (-1).sp),
        )
        Text(
            "Your self-hosted bookmarks,\nready when you're offline.",
            Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun LoginForm(viewModel: LoginViewModel) {
    val inputError by viewModel.requestError.collectAsState()
    val resultError by viewModel.serverError.collectAsState()
    val editingAddress by viewModel.addressEditing.collectAsState()
    val loading = viewModel.loading.value
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Column(Modifier.widthIn(max = 460.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Login", style = MaterialTheme.typography.headlineSmall)
            // A remembered address stays fixed until "Change address".
            val addressFixed = viewModel.rememberLogin.value && viewModel.serverUrl.value.isNotEmpty() && editingAddress == null
            OutlinedTextField(
                value = viewModel.serverUrl.value,
                onValueChange = { viewModel.serverUrl.value = it },
                label = { Text("Server url") },
                supportingText = { Text("Include http:// or https://") },
                readOnly = addressFixed,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                modifier = Modifier.fillMaxWidth(),
            )
            if (addressFixed) {
                TextButton(onClick = ViewModelAction(viewModel, 3)) {
                    Icon(Icons.Filled.Edit, contentDescription = null, Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("Change address", fontWeight = FontWeight.Medium)
                }
            }
            OutlinedTextField(
                value = viewModel.userName.value,
                onValueChange = { viewModel.userName.value = it },
                label = { Text("User name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = viewModel.password.value,
                onValueChange = { viewModel.password.value = it },
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth(),
            )
            Row(
                Modifier.toggleable(viewModel.rememberLogin.value, role = Role.Checkbox) { viewModel.rememberLogin.value = it },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = viewModel.rememberLogin.value, onCheckedChange = null)
                Text("Remember me")
            }
            val error = inputError ?: resultError
            if (viewModel.errorState.value && error != null) {
                Text(error, color = MaterialTheme.colorScheme.error)
            }
            Button(onClick = ViewModelAction(viewModel, 0), enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                if (loading) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = LocalContentColor.current, strokeWidth = 1.5.dp)
                } else {
                    Text("Sign in", fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.width(10.dp))
                    Icon(Icons.AutoMirrored.Filled.Login, contentDescription = null)
                }
            }
            Spacer(Modifier.padding(top = 20.dp))
        }
    }
}
