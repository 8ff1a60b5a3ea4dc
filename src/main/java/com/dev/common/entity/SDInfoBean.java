/*
 * Holds an account-opening status and a list of AccountInfo entries, each entry carrying a
 * protocol number and a sign status, all as text.
 */
package com.dev.common.entity;

import java.util.List;

public class SDInfoBean {

    /**
     * 选填	开户状态 NOT_OPEN 未开通 OPEN_WIAT 已开通待确认 OPEN_FAIL 已开户失败 OPEN_SUCCESS 已开户成功
     */
    private String openAccountStatus;
    /**
     * 签约信息
     */
    private List<AccountInfo> signProtocol;

    public String getOpenAccountStatus() {
        return openAccountStatus;
    }

    public void setOpenAccountStatus(String openAccountStatus) {
        this.openAccountStatus = openAccountStatus;
    }

    public List<AccountInfo> getSignProtocol() {
        return signProtocol;
    }

    public void setSignProtocol(List<AccountInfo> signProtocol) {
        this.signProtocol = signProtocol;
    }

    /**
     * Static, so AccountInfo instances can be created without an enclosing SDInfoBean, as a list
     * element needs.
     */
    public static class AccountInfo {
        /**
         * 签约协议号
         */
        private String protocolNo;
        /**
         * 选填	签约状态 1：失败，2：已签约 , 3：待签约
         */
        private String signStatus;

        public String getProtocolNo() {
            return protocolNo;
        }

        public void setProtocolNo(String protocolNo) {
            this.protocolNo = protocolNo;
        }

        /**
         * Returns the status code as text, so compare to "2" rather than 2; null when unset.
         */
        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }
    }
}
