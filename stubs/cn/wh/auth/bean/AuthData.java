// Stand-in for the national network identity SDK's AuthData: the identity app's signed answers.
package cn.wh.auth.bean;

public class AuthData {
    private String certPwdData;
    private String idCardAuthData;

    public String getCertPwdData() {
        return certPwdData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }
}
