// Part of the stand-in server (see AppServer): home, jobs, applications, search, companies.
package server;

class HomeRoutes {
    static void register(AppServer server) {
    }
}
