/*
 * Holds one package order as parsed from the reply: who booked it, what was booked, what it costs
 * and what happened to it afterwards. The top-level fields carry the order itself. The nested
 * types carry the booked package, each traveller, the payment, the coupon, the invoice and the
 * refund. Payment, coupon and invoice reuse the course order's nested types by subclassing them,
 * so both kinds of order share those fields. Prices, amounts and times arrive as text and must be
 * parsed before any sum or date is worked out.
 */
package com.cyrania.app.hotel_package.product_package.entity;

import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 度假套餐订单详情: the "data" object of the package order reply.
 */
public class PackageOrderEntity implements Serializable {

    /**
     * The order's id, which is distinct from code, the 订单号 that is shown.
     */
    private String order_id;

    /**
     * 订单号
     */
    private String code;

    /**
     * 0 待付款, then the later states.
     */
    private int status;

    /**
     * Unix timestamp of the order.
     */
    private String created_at;

    /**
     * 联系人
     */
    private String contact;

    /**
     * Phone of the person named in contact, not of a traveller. Travellers keep their own phone in
     * OrderUserEntity.
     */
    private String mobile;

    private String remark;

    /**
     * 客服电话
     */
    private String customer_hotline;

    /**
     * Amount to pay, a number as text.
     */
    private String total_price;

    /**
     * Price before discounts.
     */
    private String original_total_price;

    /**
     * Member discount rate, e.g. "0.85"; "1" or more means none.
     */
    private String discount;

    /**
     * Number of travellers booked.
     */
    private int order_user_num;

    /**
     * The booked package with its per-person price, 单房差 and trip dates. The order's own amount to
     * pay is in total_price.
     */
    private OrderPackageEntity order_package;

    /**
     * Travellers filled in so far.
     */
    private List<OrderUserEntity> order_user;

    private PaymentDetailEntity payment_detail;

    /**
     * Null when no coupon was used.
     */
    private CouponEntity coupon;

    /**
     * Null when no invoice was asked for.
     */
    private OrderInvoiceEntity order_invoice;

    /**
     * Null when nothing was refunded.
     */
    private OrderRefundEntity order_refund;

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
     * An int, which defaults to 0. So a reply missing status reads as 0, which the field's comment
     * gives as 待付款.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    /**
     * Text, so a sum needs parsing first: "1299.00" parses to 1299.0, while null or "" makes
     * Double.parseDouble throw.
     */
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getOriginal_total_price() {
        return original_total_price;
    }

    public void setOriginal_total_price(String original_total_price) {
        this.original_total_price = original_total_price;
    }

    /**
     * Compare this as a number, not as text: "1" and "1.00" both mean no discount, but only the
     * first equals the string "1".
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Travellers booked. This can be more than the entries in order_user, since that list holds
     * only the travellers filled in so far.
     */
    public int getOrder_user_num() {
        return order_user_num;
    }

    public void setOrder_user_num(int order_user_num) {
        this.order_user_num = order_user_num;
    }

    public OrderPackageEntity getOrder_package() {
        return order_package;
    }

    public void setOrder_package(OrderPackageEntity order_package) {
        this.order_package = order_package;
    }

    public List<OrderUserEntity> getOrder_user() {
        return order_user;
    }

    /**
     * Replaces the whole traveller list. The list passed in is stored as it is, not copied.
     */
    public void setOrder_user(List<OrderUserEntity> order_user) {
        this.order_user = order_user;
    }

    public PaymentDetailEntity getPayment_detail() {
        return payment_detail;
    }

    public void setPayment_detail(PaymentDetailEntity payment_detail) {
        this.payment_detail = payment_detail;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public OrderInvoiceEntity getOrder_invoice() {
        return order_invoice;
    }

    public void setOrder_invoice(OrderInvoiceEntity order_invoice) {
        this.order_invoice = order_invoice;
    }

    public OrderRefundEntity getOrder_refund() {
        return order_refund;
    }

    public void setOrder_refund(OrderRefundEntity order_refund) {
        this.order_refund = order_refund;
    }

    /**
     * The package booked.
     */
    public static class OrderPackageEntity implements Serializable {

        private String package_id;

        private String package_name;

        /**
         * A single String, despite the list-like name.
         */
        private String imageList;

        /**
         * "Y" when a set was booked.
         */
        private String is_package_set;

        /**
         * Name of the set booked, meaningful only when is_package_set is "Y".
         */
        private String package_set_name;

        /**
         * Price per person.
         */
        private String price;

        /**
         * 单房差 per room.
         */
        private String agio;

        /**
         * Rooms paying the 单房差.
         */
        private int agio_num;

        /**
         * Unix timestamp, as text.
         */
        private String start_time;

        /**
         * Unix timestamp, as text.
         */
        private String end_time;

        /**
         * 1 when the order is paid offline.
         */
        private int is_line_payment;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }

        public String getIs_package_set() {
            return is_package_set;
        }

        public void setIs_package_set(String is_package_set) {
            this.is_package_set = is_package_set;
        }

        public String getPackage_set_name() {
            return package_set_name;
        }

        public void setPackage_set_name(String package_set_name) {
            this.package_set_name = package_set_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgio() {
            return agio;
        }

        public void setAgio(String agio) {
            this.agio = agio;
        }

        /**
         * An int, so a reply without it reads as 0 rooms paying the 单房差.
         */
        public int getAgio_num() {
            return agio_num;
        }

        public void setAgio_num(int agio_num) {
            this.agio_num = agio_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Defaults to 0 when missing, which reads as not paid offline, since only 1 means offline.
         */
        public int getIs_line_payment() {
            return is_line_payment;
        }

        public void setIs_line_payment(int is_line_payment) {
            this.is_line_payment = is_line_payment;
        }
    }

    /**
     * One traveller of the order.
     */
    public static class OrderUserEntity implements Serializable {

        /**
         * The traveller as stored on the order: name, identity number and phone only, not the
         * fuller ApplicantEntity.
         */
        private String name;

        private String idcard;

        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * How the order was paid: the same as a course order's.
     */
    public static class PaymentDetailEntity extends CourseOrderEntity.PaymentDetailEntity {
    }

    /**
     * The coupon used: the same as a course order's.
     */
    public static class CouponEntity extends CourseOrderEntity.CouponEntity {
    }

    /**
     * The invoice asked for: the same as a course order's.
     */
    public static class OrderInvoiceEntity extends CourseOrderEntity.OrderInvoiceEntity {
    }

    /**
     * The refund made.
     */
    public static class OrderRefundEntity implements Serializable {

        /**
         * Amount refunded, a number as text.
         */
        private String amount;

        /**
         * Text, like the other amounts, so parse it before comparing it with total_price.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
