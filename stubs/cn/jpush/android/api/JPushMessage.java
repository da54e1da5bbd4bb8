// Stand-in for JPush's JPushMessage: the result of an alias/tag/mobile-number operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

/**
 * No setters: a new instance's getters give null or 0.
 */
public class JPushMessage implements Serializable {
    private String alias;
    private Set<String> tags;
    private int errorCode;
    private int sequence;
    private String mobileNumber;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
