/*
 * Holds one work's detail: its own fields, an author reduced to a teacher_id, and a linked product
 * with an id, a URL and a name. The nested beans are null when absent, so getAuthor and getProduct
 * must be checked before their fields are read.
 */
package com.cyrania.app.home.home_works.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作品详情。is_favorite is "1" when the user collected it; comment_num is a count as text.
 */
public class WorkEntity implements Serializable {

    private String title;
    private String work_url;
    private String share_description;
    /**
     * May be null or empty, so read index 0 only after a size check.
     */
    private List<String> cover;
    /**
     * For arithmetic, "12" needs Integer.parseInt first, and a null or non-numeric value would
     * throw there.
     */
    private String comment_num;
    /**
     * Compare with "1".equals(is_favorite), so that a null value reads as not collected instead of
     * throwing.
     */
    private String is_favorite;
    private AuthorBean author;
    private ProductBean product;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public static class AuthorBean implements Serializable {

        /**
         * The author carries only this id; any name or picture has to come from another source.
         */
        private String teacher_id;

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }
    }

    public static class ProductBean implements Serializable {

        private String product_id;
        /**
         * Both an id and a URL are kept for the product, and this class requires neither of them
         * to be set.
         */
        private String product_url;
        private String name;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
