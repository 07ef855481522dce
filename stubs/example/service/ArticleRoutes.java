/*
 * Paths of the server stand-in (see ServerStandIn) for articles (job 10).
 */
package example.service;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void install(ServerStandIn s) {
    }
}
