package com.cyrania.app.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 支付折扣 for one item of an order (one room, one goods line...): amount is its price,
 * third_discount the rate paid through a third party (e.g. "0.95"), discount_array the balance
 * accounts that can pay it with their own rates. Numbers are decimal text.
 */
public class PaymentDiscountEntity implements Serializable {

    private String id;
    private String amount;
    private String third_discount;
    private List<DiscountArrayEntity> discount_array;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getThird_discount() {
        return third_discount;
    }

    public void setThird_discount(String third_discount) {
        this.third_discount = third_discount;
    }

    public List<DiscountArrayEntity> getDiscount_array() {
        return discount_array;
    }

    public void setDiscount_array(List<DiscountArrayEntity> discount_array) {
        this.discount_array = discount_array;
    }

    /**
     * One balance account: type "1" is the user's own balance, any other a member card named by id.
     * The same account appears in the list of every item with that item's current_discount, so two
     * entries are equal when type and id agree (the pay screen intersects and looks up the lists).
     */
    public static class DiscountArrayEntity implements Serializable {

        private String id;
        private String type;
        private String balance_name;
        private double balance;
        private String current_discount;
        /**
         * Screen state, not part of the reply: the account picked on the pay screen.
         */
        private boolean check;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DiscountArrayEntity)) return false;
            DiscountArrayEntity other = (DiscountArrayEntity) o;
            return TextUtils.equals(type, other.type) && TextUtils.equals(id, other.id);
        }

        @Override
        public int hashCode() {
            return (type == null ? 0 : type.hashCode()) * 31 + (id == null ? 0 : id.hashCode());
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBalance_name() {
            return balance_name;
        }

        public void setBalance_name(String balance_name) {
            this.balance_name = balance_name;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getCurrent_discount() {
            return current_discount;
        }

        public void setCurrent_discount(String current_discount) {
            this.current_discount = current_discount;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
