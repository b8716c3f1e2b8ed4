/*
 * Holds one shop order as read from the reply: its identifiers, status and time, the contact
 * details, the money figures, the ordered lines in goods and the payment details in
 * payment_detail. Every value is kept as a string, so callers parse numbers and compare flags as
 * text. The class and both nested classes are Serializable, so a whole order can be passed between
 * screens. That also needs the List held in goods to be of a serializable implementation.
 */
package com.cyrania.app.shop.shop_type.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单详情: the "data" object of the shop order reply.
 */
public class StoreOrderEntity implements Serializable {

    /**
     * Identifier of the order, kept apart from the order number in code.
     */
    private String orderId;

    /**
     * 订单号
     */
    private String code;

    /**
     * 0 待付款, then the later states as numbers in text.
     */
    private String status;

    /**
     * Unix timestamp of the order, or "false" when unknown.
     */
    private String intime;

    /**
     * Contact name, phone and address given with the order, stored as plain text; nothing here
     * checks their format.
     */
    private String contact;

    private String mobile;

    private String address;

    /**
     * The buyer's note on the order; left null until set.
     */
    private String remark;

    /**
     * "1" when an invoice was asked for.
     */
    private String isInvoice;

    /**
     * Goods total before discounts.
     */
    private String original_total;

    /**
     * Amount to pay.
     */
    private String total;

    /**
     * Shipping charge as text. It and the other amounts must be parsed before they are compared,
     * since text order is not numeric order: "10" sorts before "9".
     */
    private String freight;

    /**
     * Member discount rate, e.g. "0.9".
     */
    private String discount;

    /**
     * The ordered lines; the setter stores the list it is given and the getter returns that same
     * list, so changes made through either reach this order.
     */
    private List<GoodsBean> goods;

    /**
     * Null until set, so check it before reading balance_type or third.
     */
    private PaymentDetailEntity payment_detail;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stored unchanged; nothing here checks that the value is one of the known states.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * May return the literal "false" rather than digits, so check before parsing:
     * Long.parseLong("false") throws NumberFormatException.
     */
    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw flag; test it with "1".equals(...) so that a null value does not throw.
     */
    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    /**
     * Only stored here; this class computes and checks no relation between original_total,
     * discount, freight and total.
     */
    public String getOriginal_total() {
        return original_total;
    }

    public void setOriginal_total(String original_total) {
        this.original_total = original_total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * A rate as text, such as "0.9"; parse it with Float or BigDecimal before use.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public PaymentDetailEntity getPayment_detail() {
        return payment_detail;
    }

    public void setPayment_detail(PaymentDetailEntity payment_detail) {
        this.payment_detail = payment_detail;
    }

    /**
     * One line of the order.
     */
    public static class GoodsBean implements Serializable {

        /**
         * Title of the product bought on this line.
         */
        private String title;

        /**
         * Name of the spec.
         */
        private String name;

        private String imageThumb;

        /**
         * Price and number stay as text, so a line amount needs both parsed first: "12.5" times
         * "2" gives 25.
         */
        private String price;

        private String number;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageThumb() {
            return imageThumb;
        }

        public void setImageThumb(String imageThumb) {
            this.imageThumb = imageThumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * How the order was paid.
     */
    public static class PaymentDetailEntity implements Serializable {

        /**
         * "0" no balance used; "1" or "2" paid (partly) from the balance.
         */
        private String balance_type;

        /**
         * Third-party channel: "1"-"3" Alipay, "4"-"6" WeChat, "7"-"9" UnionPay; empty or "0" none.
         */
        private String third;

        /**
         * Name of the balance account used.
         */
        private String owner_name;

        /**
         * Raw flag: "1" and "2" both mean the balance was used, so a test for balance use has to
         * accept either.
         */
        public String getBalance_type() {
            return balance_type;
        }

        public void setBalance_type(String balance_type) {
            this.balance_type = balance_type;
        }

        /**
         * A range test such as "1"-"3" needs Integer.parseInt first, and an empty value must be
         * caught before that, because Integer.parseInt("") throws.
         */
        public String getThird() {
            return third;
        }

        public void setThird(String third) {
            this.third = third;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }
    }
}
