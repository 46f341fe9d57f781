// Part of the stand-in server (see AppServer): bank cards, my work and salary, referrals.
package server;

class BankRoutes {
    static void register(AppServer server) {
    }
}
