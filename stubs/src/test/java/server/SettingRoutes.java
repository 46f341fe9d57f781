// Part of the stand-in server (see AppServer): settings and appeal: funds/code, user/setmobile, setpasswd, setpaypwd, findpaypwd, feedback, loginout, appeal*.
package server;

class SettingRoutes {
    static void register(AppServer server) {
    }
}
