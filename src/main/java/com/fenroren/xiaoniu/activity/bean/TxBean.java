/*
 * Carries a list of withdrawal records, each with an amount, a creation time, a cash type, a
 * status and a result message, all as strings. Nothing is parsed here, so callers convert any
 * amount or time themselves.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Withdrawal records; status is Success, Failed, Processing or Error.
 */
public class TxBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text, not a number: Double.parseDouble("100.00") gives 100.0, and null or non-numeric
         * text makes that call throw.
         */
        private String amount;
        private String createAt;
        private String cashType;
        /**
         * Free text, not an enum, so a value outside the four listed is stored unchanged;
         * "Success".equals(status) is false for null rather than throwing.
         */
        private String status;
        /**
         * Nothing here ties it to status, and it may be null for any record.
         */
        private String resultMsg;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getCashType() {
            return cashType;
        }

        public void setCashType(String cashType) {
            this.cashType = cashType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }
    }
}
