// Part of the stand-in server (see AppServer): resume: user/resume, detail, info, edu*, exp*, atta*, avatar, kefu.
package server;

class ResumeRoutes {
    static void register(AppServer server) {
    }
}
