/*
 * Paths of the server stand-in (see ServerStandIn) for login, SMS codes, registration and profiles (jobs 2-5).
 */
package example.service;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
