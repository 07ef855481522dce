/*
 * Paths of the server stand-in (see ServerStandIn) for home lists, videos, search and city (jobs 6-8).
 */
package example.service;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
