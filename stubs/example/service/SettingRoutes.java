/*
 * Paths of the server stand-in (see ServerStandIn) for settings, reports and location (jobs 16-18).
 */
package example.service;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
