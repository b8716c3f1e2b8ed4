/*
 * Extends the author package's Teacher with one teacher's page data: media, an intro, tags, the
 * follow state and count, and lists of goods, trips and articles. The superclass has the same
 * simple name, which is why the extends clause names it in full. The nested GoodsEntity and
 * TripEntity reuse ArticleDetailsEntity's item types, and the trip adds an address and a time
 * span. ArticlesEntity is a separate, smaller article record. All members are getters and setters
 * with no checks.
 */
package com.cyrania.app.home.home_article.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 名师 page: the author data plus the page's picture, video, tags, follow state and the goods,
 * trips and articles shown under it.
 */
public class Teacher extends com.cyrania.app.author.entity.Teacher {

    private String imageList;
    private String video;
    private String intro;
    /**
     * Unlike DestEntity's comma-separated string, the tags here are a list with one entry per tag,
     * and the list may be null.
     */
    private List<String> tag;
    /**
     * 1 when the user follows the teacher.
     */
    private int isFavorites;
    /**
     * The count is a String while isFavorites is an int, so the count has to be parsed before it
     * can be raised or lowered by one.
     */
    private String favoritesCount;
    private List<GoodsEntity> goods;
    /**
     * Inside this class, TripEntity means the nested subclass below, not
     * ArticleDetailsEntity.TripEntity.
     */
    private List<TripEntity> trip;
    private List<ArticlesEntity> articles;

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    public List<TripEntity> getTrip() {
        return trip;
    }

    public void setTrip(List<TripEntity> trip) {
        this.trip = trip;
    }

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

    /**
     * Adds no fields, so it holds exactly ProductEntity's four.
     */
    public static class GoodsEntity extends ArticleDetailsEntity.ProductEntity {
    }

    /**
     * start_time and end_time are timestamps (or yyyy-MM-dd HH:mm:ss text).
     */
    public static class TripEntity extends ArticleDetailsEntity.TripEntity {

        private String address;
        private String start_time;
        private String end_time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }

    /**
     * A shorter record than AricleEntity: it has no cover list, author or counts, it adds a
     * subtitle, and it pairs article_id with a camelCase articleUrl.
     */
    public static class ArticlesEntity implements Serializable {

        private String article_id;
        private String articleUrl;
        private String title;
        private String subtitle;
        private String imageLists;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImageLists() {
            return imageLists;
        }

        public void setImageLists(String imageLists) {
            this.imageLists = imageLists;
        }
    }
}
