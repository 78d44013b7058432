package unnamed

import java.util.LinkedHashMap

/**
 * Screen state for logging out. Exposes the repository values as state flows and keeps the
 * pending logout confirmation in the saved state.
 */
class LogoutViewModel(
  val sessionRepository: SyncScheduler,
  stateHandle: to,
  val uiStateHolder: AccountRepository,
  val dataSource: DataSource,
  val resources: ResourceProvider,
  val settings: SettingsStore,
  val analytics: AnalyticsTracker,
  val accountHolder: AccountHolder,
  val logger: TokenRefresher,
  val savedState: o03,
) : z44() {

    val loadingState = wp.j(FlowConfig(false, null, null, 30))
    val loadingFlow = ls2(loadingState)

    val emailState = wp.j(FlowConfig(false, null, null, 15))
    val emailFlow = ls2(emailState)

    val statusState = wp.j("Calculating...")
    val statusFlow = ls2(statusState)

    val passwordVisibleState = wp.j(false)
    val themeState = wp.j(ThemeMode.AUTO)

    var currentInput = ""

    val nameState = wp.j("")
    val nameFlow = ls2(nameState)

    val phoneState = wp.j("")
    val phoneFlow = ls2(phoneState)

    val firstFlow = sr0.S(uiStateHolder.firstFlag.value as qx0, th1.z(this), ca3.a, false)
    val secondFlow = sr0.S(uiStateHolder.secondFlag.value as qx0, th1.z(this), ca3.a, false)
    val thirdFlow = sr0.S(uiStateHolder.thirdFlag.value as qx0, th1.z(this), ca3.a(), false)
    val fourthFlow = sr0.S(uiStateHolder.fourthFlag.value as qx0, th1.z(this), ca3.a(), false)
    val fifthFlow = sr0.S(uiStateHolder.fifthFlag.value as qx0, th1.z(this), ca3.a(), false)
    val sixthFlow = sr0.S(uiStateHolder.sixthFlag.value as qx0, th1.z(this), ca3.a(), false)
    val seventhFlow = sr0.S(uiStateHolder.seventhFlag.value as qx0, th1.z(this), ca3.a(), null)

  /**
   * This block runs before confirmationFlow and resultState below are assigned, since initializers
   * execute in declaration order.
   */
  init {
    th1.E(th1.z(this), null, null, v23(this, null, 3), 3)
    th1.E(th1.z(this), null, null, h93(this, null, 0), 3)
    th1.E(th1.z(this), null, null, h93(this, null, 1), 3)
    refresh()
  }

  /**
   * Saved-state flow for "logout_confirmation_pending", created with a `null` initial value when
   * the key has no flow yet.
   */
  val confirmationFlow: ls2 = run {
    val key = "logout_confirmation_pending"
    val handleState = savedState.b
    val regular = handleState.a as LinkedHashMap<String, Any?>
    // The map in d takes precedence when it already holds the key; otherwise the flow is looked up
    // in c.
    val flows =
      (if ((handleState.d as LinkedHashMap<String, Any?>).containsKey(key)) handleState.d else handleState.c)
        as LinkedHashMap<String, Any?>
    var flow = flows[key]
    if (flow == null) {
      // A null is inserted only when the key is absent, so an already saved value becomes the
      // flow's initial value.
      if (!regular.containsKey(key)) {
        regular[key] = null
      }
      flow = wp.j(regular[key])
      // The new flow is cached under the key, so later lookups return this same flow.
      flows[key] = flow
    }
    ls2(flow as xf3)
  }

  val resultState = wp.j(InitialState)
  val resultFlow = ls2(resultState)

  /** Runs the logout work on [ce0.g], reloads, then resets the account holder state. */
  suspend fun confirmLogout() {
    th1.Q(ce0.g, gk(settings, null, 3))
    // The reload is launched only after the th1.Q call has returned, and the account holder is
    // reset last.
    refresh()
    accountHolder.state.k(null, fn0.e)
  }

  /** Launches the reload job in the view model scope. */
  fun refresh() {
    th1.E(th1.z(this), null, null, d93(this, null, 1), 3)
  }
}
