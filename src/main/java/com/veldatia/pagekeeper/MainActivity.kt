package com.veldatia.pagekeeper

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.veldatia.pagekeeper.ui.login.LoginScreen
import unnamed.LoginViewModel

/** The app's destinations, kept as plain state (no navigation library). */
enum class Destination { LOGIN, FEED }

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as PageKeeperApplication
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    val login: LoginViewModel = viewModel(factory = viewModelFactory {
                        initializer { LoginViewModel(app.userSessionRepository, app.apiService, app.tokenRefresher, app.preferencesStore) }
                    })
                    val user by login.userFlowWrapper.collectAsState()
                    val destination = if (user.data?.hasSession() == true) Destination.FEED else Destination.LOGIN
                    when (destination) {
                        Destination.LOGIN -> LoginScreen(login)
                        Destination.FEED -> Box(Modifier.fillMaxSize().testTag("feed"))
                    }
                }
            }
        }
    }
}
