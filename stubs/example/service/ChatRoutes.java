/*
 * Paths of the server stand-in (see ServerStandIn) for chat gate and messages (job 11).
 */
package example.service;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
