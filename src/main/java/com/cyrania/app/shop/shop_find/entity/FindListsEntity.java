/*
 * Serves only as a container: it has no fields of its own, and each of its four nested classes
 * describes one section shape. Every section keeps its entries in a nested class called
 * DataEntity, so code outside must qualify the name to say which one it means, e.g.
 * FindListsEntity.SpecialEntity.DataEntity. All the classes are Serializable, so a parsed section
 * can be written with Java serialization as one object graph.
 */
package com.cyrania.app.shop.shop_find.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The sections of the shop's find page. Each entry of the reply's "data" array is one section,
 * read with gson into the class its "type" names: "ad", "special", "recommend" or "product".
 */
public class FindListsEntity implements Serializable {

    /**
     * Banner section.
     */
    public static class ADEntity implements Serializable {

        /**
         * The banners, kept in reply order; null when the key is missing.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * One banner. jump_type names the screen it opens ("activity", "hotel", "package",
         * "product", "teacher", "member"); action_url holds that screen's id, or a web address.
         */
        public static class DataEntity implements Serializable {

            private String img_url;

            /**
             * Branch on this before touching action_url, since that one string is either an id or
             * a web address depending on this value.
             */
            private String jump_type;

            private String action_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getAction_url() {
                return action_url;
            }

            public void setAction_url(String action_url) {
                this.action_url = action_url;
            }
        }
    }

    /**
     * 专题 section.
     */
    public static class SpecialEntity implements Serializable {

        private String title;

        private String describe;

        /**
         * 1 shows the "more" link to all topics.
         */
        private int is_mall;

        private List<DataEntity> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * An int, so a reply without is_mall reads as 0, not 1.
         */
        public int getIs_mall() {
            return is_mall;
        }

        public void setIs_mall(int is_mall) {
            this.is_mall = is_mall;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * One topic.
         */
        public static class DataEntity implements Serializable {

            private String special_id;

            /**
             * Key words, comma separated.
             */
            private String title;

            /**
             * Up to three pictures are shown.
             */
            private List<String> cover;

            public String getSpecial_id() {
                return special_id;
            }

            public void setSpecial_id(String special_id) {
                this.special_id = special_id;
            }

            /**
             * Split on commas to get the words: "a,b,c".split(",") gives three, a title with no
             * comma gives one word, and an empty title gives a single empty string.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Can hold more than three entries, because this class sets no limit. Showing at most
             * three is the caller's job, and the caller should also handle fewer, an empty list or
             * null.
             */
            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }
        }
    }

    /**
     * Recommended articles section.
     */
    public static class RecommendEntity implements Serializable {

        /**
         * Has the same head fields as SpecialEntity, but the two classes share no supertype, so
         * code written for one section's head does not accept the other.
         */
        private String title;

        private String describe;

        /**
         * 1 shows the "more" link.
         */
        private int is_mall;

        private List<DataEntity> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIs_mall() {
            return is_mall;
        }

        public void setIs_mall(int is_mall) {
            this.is_mall = is_mall;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * One article; jump_url holds the article id.
         */
        public static class DataEntity implements Serializable {

            private String jump_url;

            private String img_url;

            private String title;

            private String subtitle;

            /**
             * These three counts are ints: a missing key reads as 0, and a count above
             * Integer.MAX_VALUE, 2147483647, cannot be held.
             */
            private int readNum;

            private int favoritesCount;

            private int commentNum;

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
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

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public int getFavoritesCount() {
                return favoritesCount;
            }

            public void setFavoritesCount(int favoritesCount) {
                this.favoritesCount = favoritesCount;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }
        }
    }

    /**
     * Products section; the list sits in data.data and pages on.
     */
    public static class ProductEntity implements Serializable {

        /**
         * Wraps another object rather than the list itself, so getData().getData() reaches the
         * products, and either step can return null.
         */
        private DataEntityX data;

        public DataEntityX getData() {
            return data;
        }

        public void setData(DataEntityX data) {
            this.data = data;
        }

        /**
         * One page of products.
         */
        public static class DataEntityX implements Serializable {

            /**
             * DataEntityX carries the X because Java forbids a nested class from sharing the
             * simple name of a class that encloses it, and this one encloses DataEntity; naming it
             * DataEntity would not compile.
             */
            private List<DataEntity> data;

            public List<DataEntity> getData() {
                return data;
            }

            public void setData(List<DataEntity> data) {
                this.data = data;
            }

            /**
             * One product.
             */
            public static class DataEntity implements Serializable {

                private String product_id;

                private String product_url;

                private String name;

                /**
                 * The key is spelled imageList here, while the hot goods bean uses imagesList;
                 * each class keeps its own reply's spelling.
                 */
                private String imageList;

                /**
                 * Lowest price, a number as text.
                 */
                private String min_price;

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

                /**
                 * Text as sent, e.g. "128.00". Double.parseDouble gives 128.0 for sorting or sums.
                 * It throws NumberFormatException on an empty or non-numeric string and
                 * NullPointerException on null.
                 */
                public String getMin_price() {
                    return min_price;
                }

                public void setMin_price(String min_price) {
                    this.min_price = min_price;
                }
            }
        }
    }
}
