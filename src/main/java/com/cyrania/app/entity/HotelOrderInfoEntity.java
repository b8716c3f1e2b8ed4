/*
 * Carries the detail of one order as a tree of plain fields: the top level keeps identifiers, stay
 * dates, contact data and amounts, and links to lists of guests, per-night prices and child counts
 * plus single coupon, invoice and payment objects. Nothing is computed or validated; each getter
 * returns exactly what its setter stored, and unset references stay null. Every nested type is a
 * static class implementing Serializable, so the whole tree serializes together as long as the
 * List instances placed in it are themselves serializable.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店订单详情 (hotel, wineshop and universal-card orders). Amounts are decimal text; dates are
 * timestamps in seconds as text; orderStatus is a number as text.
 */
public class HotelOrderInfoEntity implements Serializable {

    private String order_id;
    private String code;
    private String typename;
    private String hotel_id;
    private String name;
    private String imageList;
    private String room_type_name;
    /**
     * Both dates are second-based timestamps in text, so APIs that take milliseconds need the
     * parsed value times 1000, e.g. "86400" becomes 86400000 ms, one day.
     */
    private String beginDate;
    private String endDate;
    /**
     * number is text while room_number below is an int; they are separate fields and nothing here
     * keeps them in step.
     */
    private String number;
    /**
     * As an int this reads 0 when never set, so an absent value cannot be told apart from a real
     * zero.
     */
    private int room_number;
    private String orderContact;
    private String orderMobile;
    private String orderRemark;
    /**
     * A number held as text, so a status check must compare string content or parse it first; null
     * means it was never set.
     */
    private String orderStatus;
    /**
     * orderTotal, originalTotal and discount are independent decimal strings; a set such as
     * "180.00", "200.00" and "20.00" agrees only because whoever set it made it so, since no
     * relation between them is enforced here.
     */
    private String orderTotal;
    private String originalTotal;
    private String discount;
    /**
     * add_bed_price is text while add_bed_number is an int that reads 0 when never set, so the two
     * need different handling for a missing value.
     */
    private String add_bed_price;
    private int add_bed_number;
    private String master_card_num;
    private String customer_hotline;
    /**
     * Null until set and possibly empty, so loops over any of these three lists need both checks.
     */
    private List<UserInfoEntity> userInfo;
    /**
     * Each per-night row keeps its own price; adding rows such as "300.00" and "320.00" into
     * 620.00 is left to callers, and nothing checks that such a sum matches orderTotal.
     */
    private List<RoomPriceEntity> roomPrice;
    private List<ChildNumEntity> child_num;
    /**
     * These three single objects stay null until set, so reading the coupon, invoice or payment
     * kind needs a null check on the object first.
     */
    private CouponDataEntity couponData;
    private InvoiceInfoEntity invoiceInfo;
    private PaymentTypeEntity payment_type;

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

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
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

    public String getRoom_type_name() {
        return room_type_name;
    }

    public void setRoom_type_name(String room_type_name) {
        this.room_type_name = room_type_name;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    public String getOrderContact() {
        return orderContact;
    }

    public void setOrderContact(String orderContact) {
        this.orderContact = orderContact;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAdd_bed_price() {
        return add_bed_price;
    }

    public void setAdd_bed_price(String add_bed_price) {
        this.add_bed_price = add_bed_price;
    }

    public int getAdd_bed_number() {
        return add_bed_number;
    }

    public void setAdd_bed_number(int add_bed_number) {
        this.add_bed_number = add_bed_number;
    }

    public String getMaster_card_num() {
        return master_card_num;
    }

    public void setMaster_card_num(String master_card_num) {
        this.master_card_num = master_card_num;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    /**
     * Hands back the very list reference that was stored, so adding to or clearing the result
     * changes this order's data as well; the other list getters behave the same way.
     */
    public List<UserInfoEntity> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfoEntity> userInfo) {
        this.userInfo = userInfo;
    }

    public List<RoomPriceEntity> getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(List<RoomPriceEntity> roomPrice) {
        this.roomPrice = roomPrice;
    }

    public List<ChildNumEntity> getChild_num() {
        return child_num;
    }

    public void setChild_num(List<ChildNumEntity> child_num) {
        this.child_num = child_num;
    }

    public CouponDataEntity getCouponData() {
        return couponData;
    }

    public void setCouponData(CouponDataEntity couponData) {
        this.couponData = couponData;
    }

    public InvoiceInfoEntity getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceInfoEntity invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public PaymentTypeEntity getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(PaymentTypeEntity payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * One guest of the order: name, ID card number and mobile, all plain text with no format
     * check.
     */
    public static class UserInfoEntity implements Serializable {

        private String userName;
        private String userIdcard;
        private String userMobile;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIdcard() {
            return userIdcard;
        }

        public void setUserIdcard(String userIdcard) {
            this.userIdcard = userIdcard;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }

    /**
     * Timestamp of the night, price of one room that night, and its room count (may be empty).
     */
    public static class RoomPriceEntity implements Serializable {

        private String dateday;
        private String price;
        /**
         * Text here but an int on the outer class; an empty value, which the class comment allows,
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String room_number;

        public String getDateday() {
            return dateday;
        }

        public void setDateday(String dateday) {
            this.dateday = dateday;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoom_number() {
            return room_number;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }
    }

    /**
     * One child-count row: name and value are text, number an int that reads 0 if never set.
     */
    public static class ChildNumEntity implements Serializable {

        private String name;
        private String value;
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * type_id "1" is a fixed-amount coupon (price), any other a rate (discount, e.g. 0.85).
     */
    public static class CouponDataEntity implements Serializable {

        /**
         * price and discount both stay as decimal text and nothing here reads type_id, so choosing
         * the field that applies and parsing it, for example "0.85" into 0.85, is left to callers.
         */
        private String type_id;
        private String name;
        private String price;
        private String discount;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }

    /**
     * type "1" personal, "2" company, "3" no invoice.
     */
    public static class InvoiceInfoEntity implements Serializable {

        /**
         * Each invoice field is an independent string; the setters never clear the company or
         * mailing fields when type changes, so earlier values stay in place unless set again.
         */
        private String type;
        private String invoice_content;
        private String company_name;
        private String taxpayer_num;
        private String register_address;
        private String register_mobile;
        private String bank_num;
        private String opening_bank;
        private String address;
        private String addressee;
        private String mobile;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public void setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getTaxpayer_num() {
            return taxpayer_num;
        }

        public void setTaxpayer_num(String taxpayer_num) {
            this.taxpayer_num = taxpayer_num;
        }

        public String getRegister_address() {
            return register_address;
        }

        public void setRegister_address(String register_address) {
            this.register_address = register_address;
        }

        public String getRegister_mobile() {
            return register_mobile;
        }

        public void setRegister_mobile(String register_mobile) {
            this.register_mobile = register_mobile;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public void setOpening_bank(String opening_bank) {
            this.opening_bank = opening_bank;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressee() {
            return addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * balance_type "0" pays with one method, "1" or "2" mixes the balance with a third-party method
     * named by third (empty or "0" for none). owner_name names the balance account.
     */
    public static class PaymentTypeEntity implements Serializable {

        /**
         * All three are text and any may be null; a test for a real third-party method has to
         * reject null, empty and "0" alike.
         */
        private String balance_type;
        private String third;
        private String owner_name;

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

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }
    }
}
