/*
 * Paths of the server stand-in (see ServerStandIn) for another user's profile and albums (job 9).
 */
package example.service;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
