/*
 * Carries a list of orders, each holding an id, a number, a status, a trade number, a pay amount
 * and a list of lines. Each line pairs a good (image address, name, price) with a quantity.
 * Reaching a good's name takes getData().get(i).getInfos().get(j).getGood().getName(), where any
 * list or the good may be null. All money and quantity values are strings, so totals must be
 * computed by the caller after parsing.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The user's shop orders; rows for WoDeDingDanHolder.
 */
public class WoDeDingDanBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before iterating orders.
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

        private String id;
        private String no;
        private String status;
        /**
         * An order carries three identifiers (id, no and outTradeNo), kept as separate strings
         * that are never checked against one another.
         */
        private String outTradeNo;
        /**
         * The amount as text, not recomputed from the lines, so it need not equal the sum of price
         * times number.
         */
        private String payAmount;
        /**
         * One order can hold many lines; null here means the order carries no line list at all.
         */
        private List<InfosBean> infos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public static class InfosBean {

            private GoodBean good;
            /**
             * Quantity as text; a line total needs parsing first, e.g. Double.parseDouble("2.5") *
             * Integer.parseInt("3") gives 7.5.
             */
            private String number;

            public GoodBean getGood() {
                return good;
            }

            public void setGood(GoodBean good) {
                this.good = good;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public static class GoodBean {

                private String imageAddr;
                private String name;
                /**
                 * Price as text; null or non-numeric text makes a parse throw.
                 */
                private String price;

                public String getImageAddr() {
                    return imageAddr;
                }

                public void setImageAddr(String imageAddr) {
                    this.imageAddr = imageAddr;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
