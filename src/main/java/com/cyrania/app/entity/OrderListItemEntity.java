/*
 * Holds one row of the order list, with one shape shared by several order kinds; typename decides
 * which fields carry data for a row. Values are kept as text as received and are never converted
 * or cross-checked here. Both nested static types, goods lines and payment mode, are Serializable
 * like the outer class, so a row serializes with its children as long as the stored list is
 * serializable.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表项。typename tells the order kind (hotel, wineshop, product, package, course,
 * universal). Product orders carry their id in orderId, every other kind in orderid. status is the
 * order state as a number in text; amounts are decimal text; dates are timestamps as text.
 */
public class OrderListItemEntity implements Serializable {

    private String typename;
    /**
     * orderid and orderId are distinct fields that differ only in letter case; reading the one
     * that does not match typename yields whatever it holds, often null when never set.
     */
    private String orderid;
    private String orderId;
    private String name;
    private String imageList;
    private String beginDate;
    private String endDate;
    private String contact;
    private String intime;
    /**
     * A count held as text, so it must be parsed before any arithmetic; parsing an empty value
     * throws NumberFormatException.
     */
    private String numbers;
    private String status;
    /**
     * orderTotal, originalTotal and total are three independent decimal strings with no relation
     * enforced here; any one of them may be null when the reply omits it.
     */
    private String orderTotal;
    private String originalTotal;
    private String total;
    /**
     * "1" when the order is paid on site.
     */
    private String is_line_payment;
    /**
     * Null until set; a list row of a non-product kind may carry none, so readers check null and
     * empty before use.
     */
    private List<SpecEntity> spec;
    private PaymentTypeEntity payment_type;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOriginalTotal() {
        return originalTotal;
    }

    public void setOriginalTotal(String originalTotal) {
        this.originalTotal = originalTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_line_payment() {
        return is_line_payment;
    }

    public void setIs_line_payment(String is_line_payment) {
        this.is_line_payment = is_line_payment;
    }

    /**
     * Returns the stored list reference, so edits through it change this row too.
     */
    public List<SpecEntity> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecEntity> spec) {
        this.spec = spec;
    }

    public PaymentTypeEntity getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(PaymentTypeEntity payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * One goods line of a product order; number is the count as text.
     */
    public static class SpecEntity implements Serializable {

        private String specId;
        private String title;
        private String name;
        private String imageThumb;
        private String price;
        private String number;

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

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
     * balance_type "0" pays with one method, "1" or "2" mixes the balance with the third-party
     * method named by third.
     */
    public static class PaymentTypeEntity implements Serializable {

        private String balance_type;
        private String third;

        public String getBalance_type() {
            return balance_type;
        }

        public void setBalance_type(String balance_type) {
            this.balance_type = balance_type;
        }

        public String getThird() {
            return third;
        }

        public void setThird(String third) {
            this.third = third;
        }
    }
}
