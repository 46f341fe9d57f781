// Part of the stand-in server (see AppServer): circle work: dynamic/*.
package server;

class CircleRoutes {
    static void register(AppServer server) {
    }
}
