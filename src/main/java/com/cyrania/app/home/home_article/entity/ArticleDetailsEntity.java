/*
 * Holds one article's full detail: its ids and links, title and subtitle, media, a time and a read
 * count, the author, and three lists of related products, trips and comments. The nested
 * ProductEntity, TripEntity and CommentEntity classes describe the list items. Teacher.GoodsEntity
 * extends ProductEntity and Teacher.TripEntity extends TripEntity, so a field added here also
 * appears on the teacher page types. All members are getters and setters with no validation, so
 * any field may be null and any list may be null or empty.
 */
package com.cyrania.app.home.home_article.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文章详情。url is the article page (extUrl an outside page shown instead when set), articleUrl the
 * page shared; intime a timestamp. product, trip and comment are the sections under the article.
 */
public class ArticleDetailsEntity implements Serializable {

    /**
     * The names here are camelCase, while AricleEntity uses article_id and article_url, so the two
     * classes cannot be copied into each other by matching field names.
     */
    private String articleId;
    private String title;
    private String subTitle;
    private String url;
    private String extUrl;
    private String articleUrl;
    /**
     * This is a single String, not a List<String> like AricleEntity.cover, so moving pictures
     * between the two entities needs a conversion rather than a plain copy.
     */
    private String imageLists;
    private String video;
    private String intime;
    private String readNum;
    /**
     * Reuses AricleEntity.AuthorBean, so list and detail screens share one author type, and that
     * type is Serializable like this class.
     */
    private AricleEntity.AuthorBean author;
    /**
     * Each of these three lists may be null or empty, and a screen that builds sections from them
     * has to handle both cases before iterating.
     */
    private List<ProductEntity> product;
    private List<TripEntity> trip;
    private List<CommentEntity> comment;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getImageLists() {
        return imageLists;
    }

    public void setImageLists(String imageLists) {
        this.imageLists = imageLists;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public AricleEntity.AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AricleEntity.AuthorBean author) {
        this.author = author;
    }

    public List<ProductEntity> getProduct() {
        return product;
    }

    public void setProduct(List<ProductEntity> product) {
        this.product = product;
    }

    public List<TripEntity> getTrip() {
        return trip;
    }

    public void setTrip(List<TripEntity> trip) {
        this.trip = trip;
    }

    public List<CommentEntity> getComment() {
        return comment;
    }

    public void setComment(List<CommentEntity> comment) {
        this.comment = comment;
    }

    /**
     * One related product with an id, a link, a name and a picture string; Teacher.GoodsEntity
     * extends it without adding any fields.
     */
    public static class ProductEntity implements Serializable {

        private String product_id;
        private String product_url;
        private String name;
        private String imageList;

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

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * type "hotel" or "package", trip_id the hotel or package id.
     */
    public static class TripEntity implements Serializable {

        /**
         * Teacher.TripEntity extends this class and adds an address and start and end times, so
         * these five fields are shared by both classes.
         */
        private String type;
        private String trip_id;
        private String name;
        private String subtitle;
        private String imageList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTrip_id() {
            return trip_id;
        }

        public void setTrip_id(String trip_id) {
            this.trip_id = trip_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * One comment under the article, carrying the writer's nickname and avatar directly instead of
     * a nested author object.
     */
    public static class CommentEntity implements Serializable {

        private String comment_id;
        private String content;
        /**
         * Kept as a string, like intime on the detail itself, so formatting it for display is up
         * to the code that reads it.
         */
        private String intime;
        private String nickname;
        private String avatar;
        /**
         * 1 when the user has liked the comment; fabulous is the like count.
         */
        private int is_fabulous;
        /**
         * Like is_fabulous, this defaults to 0 when never set, and the two are separate fields, so
         * changing one does not change the other.
         */
        private int fabulous;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public int getFabulous() {
            return fabulous;
        }

        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }
    }
}
