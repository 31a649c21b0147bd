/*
 * Holds one reply for a single shop order: a code, a message and one data object. That object
 * carries the order's status, number, times, note and tracking number, plus three nested types:
 * the receiver's address, the list of ordered goods with their quantities, and the list of
 * discounts. Money values are mostly Strings, and every accessor only stores or returns a
 * reference, so no totals are computed or checked here.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One shop order with its address, goods, discounts and delivery (OrderDetailActivity).
 */
public class OrderDetailBean {

    private String code;
    private String message;
    /**
     * A single object rather than a list, because the reply describes one order; it stays null
     * until set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The order state as text; callers branch on it by comparing strings.
         */
        private String status;
        private AddressBean address;
        private List<InfosBean> infos;
        /**
         * The order amount and payAmount are separate Strings; nothing here derives one from the
         * other or from the discounts.
         */
        private String amount;
        /**
         * May be null or empty when an order has no discounts; each entry carries only a price.
         */
        private List<DiscountsBean> discounts;
        private String payAmount;
        /**
         * The order number is kept as text, so leading zeros or letters survive unchanged.
         */
        private String no;
        private String createAt;
        private String note;
        private String deliveryTime;
        /**
         * The tracking number may be null before the order ships.
         */
        private String trackNum;
        /**
         * A boxed Double, so it can be null when no freight was given; unboxing a null into a
         * double throws NullPointerException.
         */
        private Double freightAmount;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(List<DiscountsBean> discounts) {
            this.discounts = discounts;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getTrackNum() {
            return trackNum;
        }

        public void setTrackNum(String trackNum) {
            this.trackNum = trackNum;
        }

        /**
         * Returns the boxed value as stored, null included, so a caller must check for null before
         * doing arithmetic.
         */
        public Double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(Double freightAmount) {
            this.freightAmount = freightAmount;
        }

        /**
         * The receiver's address split into name, phone, province, city and street line, all kept
         * as plain text.
         */
        public static class AddressBean {

            private String receiverName;
            private String phone;
            private String province;
            private String city;
            private String addr;

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }
        }

        /**
         * One ordered line: the good that was bought and how many of it.
         */
        public static class InfosBean {

            private GoodBean good;
            /**
             * The quantity is a String; multiplying it by the good's price requires parsing both
             * first.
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

            /**
             * The bought good as the order shows it: its image address, name and unit price.
             */
            public static class GoodBean {

                private String imageAddr;
                private String name;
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

        /**
         * A discount holds only its price text; its kind or label is not part of this type.
         */
        public static class DiscountsBean {

            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
