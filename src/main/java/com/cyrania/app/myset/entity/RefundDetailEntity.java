/*
 * Holds the refund screen's data in two parts: the refund itself as a RefundEntity, and the list
 * of selectable reasons as ReturnedTypeEntity objects, each an id with its text. All three classes
 * are Serializable, so the whole detail can be written with Java serialization as one object
 * graph.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 退款详情: what the refund returns and the reasons the user can pick.
 */
public class RefundDetailEntity implements Serializable {

    private RefundEntity refund;
    /**
     * The key is snake_case and has no mapping annotation, so the field name must stay
     * returned_type for a parser to fill it.
     */
    private List<ReturnedTypeEntity> returned_type;

    public RefundEntity getRefund() {
        return refund;
    }

    public void setRefund(RefundEntity refund) {
        this.refund = refund;
    }

    public List<ReturnedTypeEntity> getReturned_type() {
        return returned_type;
    }

    public void setReturned_type(List<ReturnedTypeEntity> returned_type) {
        this.returned_type = returned_type;
    }

    /**
     * content describes the refund, price is the amount refunded (text, may be empty), policy the
     * lines of the refund rules.
     */
    public static class RefundEntity implements Serializable {

        private String content;
        private String price;
        private List<String> policy;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getPolicy() {
            return policy;
        }

        public void setPolicy(List<String> policy) {
            this.policy = policy;
        }
    }

    public static class ReturnedTypeEntity implements Serializable {

        /**
         * Kept as text, like every field here, so an id such as "3" is compared as a string with
         * equals, not as a number.
         */
        private String id;
        private String reason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
