/*
 * Holds one result record as plain fields, each with a getter and setter and no other logic, so a
 * value read back is exactly what was last set. Fields keep Java defaults until set: references
 * are null and success is false. resultMsg and externInfo are typed Object, so callers must check
 * and cast whatever is stored there.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

public class ZIMFSubBean {

        private String resultCode;
        private Object resultMsg;
        private String reqMsgId;
        private String zimId;
        private String resultCodeSub;
        private String resultMsgSub;
        private Object externInfo;
        /**
         * A primitive, so an unset success reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean success;
        /**
         * With the wildcard type, elements can be read only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> secrets;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public Object getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(Object resultMsg) {
            this.resultMsg = resultMsg;
        }

        public String getReqMsgId() {
            return reqMsgId;
        }

        public void setReqMsgId(String reqMsgId) {
            this.reqMsgId = reqMsgId;
        }

        public String getZimId() {
            return zimId;
        }

        public void setZimId(String zimId) {
            this.zimId = zimId;
        }

        public String getResultCodeSub() {
            return resultCodeSub;
        }

        public void setResultCodeSub(String resultCodeSub) {
            this.resultCodeSub = resultCodeSub;
        }

        public String getResultMsgSub() {
            return resultMsgSub;
        }

        public void setResultMsgSub(String resultMsgSub) {
            this.resultMsgSub = resultMsgSub;
        }

        public Object getExternInfo() {
            return externInfo;
        }

        public void setExternInfo(Object externInfo) {
            this.externInfo = externInfo;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<?> getSecrets() {
            return secrets;
        }

        public void setSecrets(List<?> secrets) {
            this.secrets = secrets;
        }

}
