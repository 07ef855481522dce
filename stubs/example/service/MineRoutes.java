/*
 * Paths of the server stand-in (see ServerStandIn) for my tab: photos, videos, audio, visitors, certification (job 12).
 */
package example.service;

final class MineRoutes {

    private MineRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
