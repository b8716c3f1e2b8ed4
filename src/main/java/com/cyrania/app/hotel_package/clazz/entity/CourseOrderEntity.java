/*
 * Holds one course order as a tree of plain values: the order's own fields, then the booked
 * course, the payment details, the coupon and the invoice as nested objects. Every nested type
 * also implements Serializable, which the whole tree needs for the outer object to be serialized
 * at all. Almost every value is kept as text, including prices, states, counts and timestamps, so
 * readers parse them and compare codes with equals. No setter validates or converts its input, and
 * each getter returns the stored value or reference unchanged.
 */
package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;

/**
 * 课程订单详情: the "data" object of the course order reply.
 */
public class CourseOrderEntity implements Serializable {

    /**
     * Id of the order, kept apart from code, which holds the order number.
     */
    private String order_id;

    /**
     * 订单号
     */
    private String code;

    /**
     * 0 待支付, then the later states as numbers in text.
     */
    private String status;

    /**
     * Unix timestamp of the order.
     */
    private String created_at;

    /**
     * 联系人
     */
    private String contact;

    /**
     * Phone number kept as text, so a leading zero or a leading plus sign is not lost as it would
     * be in a number type.
     */
    private String mobile;

    /**
     * Amount paid, a number as text.
     */
    private String total_price;

    /**
     * Price before discounts.
     */
    private String original_total_price;

    /**
     * Member discount rate, e.g. "0.9"; "1" or more means none.
     */
    private String discount;

    /**
     * 客服电话
     */
    private String customer_hotline;

    /**
     * The booked course; null until set, since the getter never creates an empty one, so callers
     * check it before reading its fields.
     */
    private OrderCourseEntity order_course;

    /**
     * Payment details; null until set, in the same way as order_course.
     */
    private PaymentDetailEntity payment_detail;

    /**
     * Null when no coupon was used.
     */
    private CouponEntity coupon;

    /**
     * Null when no invoice was asked for.
     */
    private OrderInvoiceEntity order_invoice;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the state as text, so compare it with equals, e.g. "0".equals(getStatus()), which
     * also copes with null; Integer.parseInt on a null or non-numeric value throws.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the timestamp as text; a reader parses it to a long before building a date, and
     * Long.parseLong throws NumberFormatException on an empty value.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    /**
     * Returns the paid amount as text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on an empty string, so check both before parsing.
     */
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Compared with total_price only after parsing both, e.g. 1000 before and 900 paid gives a
     * saving of 100.
     */
    public String getOriginal_total_price() {
        return original_total_price;
    }

    public void setOriginal_total_price(String original_total_price) {
        this.original_total_price = original_total_price;
    }

    /**
     * Text, unlike CouponEntity.discount, which is a double; Double.parseDouble("0.9") gives 0.9
     * before any comparison with 1.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    public OrderCourseEntity getOrder_course() {
        return order_course;
    }

    public void setOrder_course(OrderCourseEntity order_course) {
        this.order_course = order_course;
    }

    public PaymentDetailEntity getPayment_detail() {
        return payment_detail;
    }

    public void setPayment_detail(PaymentDetailEntity payment_detail) {
        this.payment_detail = payment_detail;
    }

    /**
     * Callers test the result for null before reading type_id or price, since the no-coupon case
     * is null rather than an empty object.
     */
    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    /**
     * Null means no invoice, so test it before reading any invoice field.
     */
    public OrderInvoiceEntity getOrder_invoice() {
        return order_invoice;
    }

    public void setOrder_invoice(OrderInvoiceEntity order_invoice) {
        this.order_invoice = order_invoice;
    }

    /**
     * The course booked.
     */
    public static class OrderCourseEntity implements Serializable {

        private String course_id;

        private String name;

        /**
         * Price as text, parsed in the same way as the order totals.
         */
        private String price;

        /**
         * Number of people.
         */
        private String people;

        /**
         * Holds one image address as a single String, not a list.
         */
        private String imageList;

        /**
         * Unix timestamp of the day joined.
         */
        private String dateday;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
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

        /**
         * Returns the head count as text; Integer.parseInt("2") gives 2, while an empty value
         * throws NumberFormatException.
         */
        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }

        /**
         * Returns the day's timestamp as text; parse it to a long before building a date.
         */
        public String getDateday() {
            return dateday;
        }

        public void setDateday(String dateday) {
            this.dateday = dateday;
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
         * Compare with equals against "0", "1" or "2"; a null value means the field was never set.
         */
        public String getBalance_type() {
            return balance_type;
        }

        public void setBalance_type(String balance_type) {
            this.balance_type = balance_type;
        }

        /**
         * Each channel spans three codes, so a parsed code maps by range, e.g. "5" gives 5, which
         * falls in 4 to 6; null, empty and "0" have to be caught before parsing, since parsing
         * empty text throws.
         */
        public String getThird() {
            return third;
        }

        public void setThird(String third) {
            this.third = third;
        }

        /**
         * Only meaningful when balance_type is not "0", since otherwise no balance account was
         * used.
         */
        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }
    }

    /**
     * The coupon used: type_id "1" takes off price, other types apply discount.
     */
    public static class CouponEntity implements Serializable {

        /**
         * Text code; the test against "1" uses equals, because == compares references and not
         * contents.
         */
        private String type_id;

        private String title;

        /**
         * Amount taken off when type_id is "1"; text, so parse it before subtracting, e.g. 1000
         * minus "100" gives 900.
         */
        private String price;

        /**
         * Held as a double, unlike the order-level discount, which is text, and left at 0.0 when
         * never set.
         */
        private double discount;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }

    /**
     * The invoice asked for: type "1" personal, "2" company, "3" VAT invoice (增值税发票).
     */
    public static class OrderInvoiceEntity implements Serializable {

        /**
         * Type code as text; compare with equals against "1", "2" or "3".
         */
        private String invoice_type;

        private String invoice_content;

        private String invoice_company_name;

        /**
         * Kept as text, so no digit or letter of the number is lost to a number conversion.
         */
        private String invoice_taxpayer_num;

        /**
         * Register address, register phone, bank account and opening bank together form the bank
         * and registration details of the invoice.
         */
        private String invoice_register_address;

        private String invoice_register_mobile;

        /**
         * Account number as text; a number type would drop leading zeros and could overflow on
         * long account numbers.
         */
        private String invoice_bank_num;

        private String invoice_opening_bank;

        /**
         * Address, addressee and phone go together as the mailing details of the invoice.
         */
        private String invoice_address;

        private String invoice_addressee;

        private String invoice_mobile;

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public void setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
        }

        public String getInvoice_company_name() {
            return invoice_company_name;
        }

        public void setInvoice_company_name(String invoice_company_name) {
            this.invoice_company_name = invoice_company_name;
        }

        public String getInvoice_taxpayer_num() {
            return invoice_taxpayer_num;
        }

        public void setInvoice_taxpayer_num(String invoice_taxpayer_num) {
            this.invoice_taxpayer_num = invoice_taxpayer_num;
        }

        public String getInvoice_register_address() {
            return invoice_register_address;
        }

        public void setInvoice_register_address(String invoice_register_address) {
            this.invoice_register_address = invoice_register_address;
        }

        public String getInvoice_register_mobile() {
            return invoice_register_mobile;
        }

        public void setInvoice_register_mobile(String invoice_register_mobile) {
            this.invoice_register_mobile = invoice_register_mobile;
        }

        public String getInvoice_bank_num() {
            return invoice_bank_num;
        }

        public void setInvoice_bank_num(String invoice_bank_num) {
            this.invoice_bank_num = invoice_bank_num;
        }

        public String getInvoice_opening_bank() {
            return invoice_opening_bank;
        }

        public void setInvoice_opening_bank(String invoice_opening_bank) {
            this.invoice_opening_bank = invoice_opening_bank;
        }

        public String getInvoice_address() {
            return invoice_address;
        }

        public void setInvoice_address(String invoice_address) {
            this.invoice_address = invoice_address;
        }

        public String getInvoice_addressee() {
            return invoice_addressee;
        }

        public void setInvoice_addressee(String invoice_addressee) {
            this.invoice_addressee = invoice_addressee;
        }

        public String getInvoice_mobile() {
            return invoice_mobile;
        }

        /**
         * Stores the value as given; like every setter here it neither trims nor checks the
         * number.
         */
        public void setInvoice_mobile(String invoice_mobile) {
            this.invoice_mobile = invoice_mobile;
        }
    }
}
