// Stand-in for the national network identity SDK's Result: a result code (C0000000 = done), its
// description and, on success, the AuthData.
package cn.wh.auth.bean;

public class Result {
    private final String resultCode;
    private final String resultDesc;
    private final AuthData resultData;

    public Result(String resultCode, String resultDesc, AuthData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public AuthData getResultData() {
        return resultData;
    }
}
