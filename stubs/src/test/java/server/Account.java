// Part of the stand-in server (see AppServer): one registered user.
package server;

public class Account {
    public String uid;
    public String mobile;
    public String passwd;
    public String token;
    public String name = "";
    public String idcard = "";
    public String paypwd;
    public String siteid = "";
    public String avatar = "";
    /** 1 when the profile must be completed. */
    public int checked = 1;
    /** 1 when a new device must confirm four ID card digits. */
    public int checkidcard;
    /** uid of the account that referred this one at registration (the appeal asks for its name and ID). */
    public String reguid;
}
