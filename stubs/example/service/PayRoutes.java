/*
 * Paths of the server stand-in (see ServerStandIn) for orders, wallet and invitations (jobs 13-15).
 */
package example.service;

final class PayRoutes {

    private PayRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
