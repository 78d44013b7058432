package com.veldatia.pagekeeper

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.veldatia.pagekeeper.ui.login.LoginScreen

/** The app's destinations, kept as plain state (no navigation library). */
enum class Destination { LOGIN, FEED }

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    var destination by rememberSaveable { mutableStateOf(Destination.LOGIN) }
                    when (destination) {
                        Destination.LOGIN -> LoginScreen()
                        Destination.FEED -> {}
                    }
                }
            }
        }
    }
}
