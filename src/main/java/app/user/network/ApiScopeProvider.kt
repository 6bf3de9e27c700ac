package app.user.network

import app.leaderboard.contract.ServiceProvider

/**
 * The API scope registered in Koin under its own type; consumers take it as a ServiceProvider.
 */
interface ApiScopeProvider : ServiceProvider
