/*
 * Extends BaseBean with a data payload of invite details: amount, invite code, picture and URL,
 * all strings behind getters and setters.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.other.BaseBean;

public class QRCodeBaseInfo extends BaseBean {

    private QRCodeInfo data;

    public QRCodeInfo getData() {
        return data;
    }

    public void setData(QRCodeInfo data) {
        this.data = data;
    }

    /**
     * QRCodeInfo is a non-static inner class, so each instance is bound to an enclosing
     * QRCodeBaseInfo, and code outside the class cannot create one with a plain new QRCodeInfo()
     * unless it supplies an outer instance.
     */
    public class QRCodeInfo {

        private String amount;
        private String inviteCode;
        private String invitePicture;
        private String inviteURL;

        public String getAmount() {
            return amount;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInvitePicture() {
            return invitePicture;
        }

        public String getInviteURL() {
            return inviteURL;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setInvitePicture(String invitePicture) {
            this.invitePicture = invitePicture;
        }

        public void setInviteURL(String inviteURL) {
            this.inviteURL = inviteURL;
        }
    }
}
