package app.navigation

/**
 * Screens an authorization deep link can open; the link's last path segment is the constant's name.
 */
enum class AuthorizationPaths {
    Registration, SignIn, ResetPassword, NewPassword
}
