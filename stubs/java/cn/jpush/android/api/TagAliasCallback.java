/*
 * Stand-in for the JPush Android client (cn.jpush.android.api, not served): the answer to
 * setAliasAndTags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 means the alias and tags are set. */
    void gotResult(int code, String alias, Set<String> tags);
}
