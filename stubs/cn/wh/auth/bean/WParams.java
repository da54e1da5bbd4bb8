// Stand-in for the national network identity SDK's WParams: who asks (org, app), the business
// serial number and the kind of check.
package cn.wh.auth.bean;

public class WParams {
    private final String orgID;
    private final String appID;
    private final String bizSeq;
    private final int type;

    public WParams(String orgID, String appID, String bizSeq, int type) {
        this.orgID = orgID;
        this.appID = appID;
        this.bizSeq = bizSeq;
        this.type = type;
    }

    public String getBizSeq() {
        return bizSeq;
    }
}
