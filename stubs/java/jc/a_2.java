/*
 * Stand-in for the Naver Login SDK 4.x OAuthErrorCode (its shrunk name): the codes that are used here.
 */
package jc;

public enum a_2 {
    ERROR_NO_CATAGORIZED("error_no_catagorized", "unknown error"),
    INVALID_REQUEST("invalid_request", "invalid access token");

    private final String code;
    private final String desc;

    a_2(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
