// Stand-in for the JPush SDK (cn.jpush.android.api), a push service not rebuilt here: only what this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** responseCode 0 表示设置成功 */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
