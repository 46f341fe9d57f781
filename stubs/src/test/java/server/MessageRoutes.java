// Part of the stand-in server (see AppServer): messages and the daily sign-in.
package server;

class MessageRoutes {
    static void register(AppServer server) {
    }
}
