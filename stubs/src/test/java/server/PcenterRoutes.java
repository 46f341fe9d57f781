// Part of the stand-in server (see AppServer): personal centre: user/home, user/regshare, user/companylist, funds/energy, user/collect.
package server;

class PcenterRoutes {
    static void register(AppServer server) {
    }
}
