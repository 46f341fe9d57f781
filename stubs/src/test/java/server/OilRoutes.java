// Part of the stand-in server (see AppServer): oil farm: funds/elephant*, receive, sce*, withdraw.
package server;

class OilRoutes {
    static void register(AppServer server) {
    }
}
