package com.syretro.manager

/** The login screen's submit: hands the username or e-mail and the password to the view model. */
class LoginAction(private val activity: MainActivity) : (String, String) -> Unit {
    override fun invoke(usernameOrEmail: String, password: String) {
        activity.viewModel.login(usernameOrEmail, password)
    }
}
