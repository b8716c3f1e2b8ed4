/*
 * Holds one shop product as a plain serializable bean, and its nested types hold the page's
 * pictures, text blocks, author, specs, attribute types with their values, and variants. Every
 * setter stores the reference it is given without checks or copies, and every getter returns that
 * reference, so unset fields read as null, 0 or false. Flags, prices and counts are all kept as
 * text, so callers parse or compare them themselves. ValuesBean also holds two mutable boolean
 * flags beyond its data.
 */
package com.cyrania.app.shop.shop_type.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情: a product of the shop with its specs, pictures, brand, questions and author.
 * Also the "goods" entries of the cart reply.
 */
public class ProductContent implements Serializable {

    private String productId;

    private String title;

    private String name;

    private String tag;

    /**
     * "0" off the shelf, "1" on sale.
     */
    private String status;

    /**
     * "1" when the product is among the user's favourites, else "0".
     */
    private String isFavorites;

    /**
     * "1" when some stock is not for sale.
     */
    private String is_unsaleable;

    /**
     * Neither price pair is checked: nothing here keeps priceMin at or below priceMax, and both
     * are text, so "100" compared as a string is less than "20"; parse to a number before
     * comparing or showing a range.
     */
    private String priceMin;

    private String priceMax;

    /**
     * Lowest price before the discount.
     */
    private String originalMin;

    /**
     * Pairs with originalMin in the same way priceMax pairs with priceMin, and each of the four
     * fields may be null on its own.
     */
    private String originalMax;

    /**
     * Main picture.
     */
    private String imageList;

    /**
     * A second picture list beside images: cover holds plain address strings while images wraps
     * each address in an Images object, so code reading pictures must use the right field and its
     * element type.
     */
    private List<String> cover;

    /**
     * Banner pictures.
     */
    private List<Images> images;

    /**
     * Details web page.
     */
    private String note_url;

    /**
     * Product page; the details web page is product_url + "/webview".
     */
    private String product_url;

    /**
     * Specification as a JSON object text: each key and value is one row.
     */
    private String attribute;

    /**
     * The brand (title, content, image_url); null hides the block.
     */
    private BrandAndProblem brand;

    /**
     * Questions and answers about the product.
     */
    private List<BrandAndProblem> problem;

    /**
     * The author who recommends it; null hides the block.
     */
    private TeacherBean teacher;

    /**
     * The specs one can buy.
     */
    private List<SpecEntity> spec;

    /**
     * Attribute types (colour, size...) and their values.
     */
    private List<AttrsBean> attrs;

    /**
     * The variants, one per combination of attribute values.
     */
    private List<ProductSubsBean> product_subs;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the flag as text; test it with "1".equals(getStatus()), which is false for null,
     * since == on strings compares references.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(String isFavorites) {
        this.isFavorites = isFavorites;
    }

    /**
     * Null when never set; a check written as "1".equals(...) treats that the same as "0".
     */
    public String getIs_unsaleable() {
        return is_unsaleable;
    }

    public void setIs_unsaleable(String is_unsaleable) {
        this.is_unsaleable = is_unsaleable;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getOriginalMin() {
        return originalMin;
    }

    public void setOriginalMin(String originalMin) {
        this.originalMin = originalMin;
    }

    public String getOriginalMax() {
        return originalMax;
    }

    public void setOriginalMax(String originalMax) {
        this.originalMax = originalMax;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    /**
     * Returns the live list, or null if unset; edits to it change this product, since setImages
     * keeps the caller's list rather than a copy.
     */
    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getNote_url() {
        return note_url;
    }

    public void setNote_url(String note_url) {
        this.note_url = note_url;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    /**
     * Returns the raw text; nothing here checks that it is a valid JSON object, so parsing can
     * fail on null, empty or malformed text, and the caller must handle that.
     */
    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public BrandAndProblem getBrand() {
        return brand;
    }

    public void setBrand(BrandAndProblem brand) {
        this.brand = brand;
    }

    public List<BrandAndProblem> getProblem() {
        return problem;
    }

    public void setProblem(List<BrandAndProblem> problem) {
        this.problem = problem;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public List<SpecEntity> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecEntity> spec) {
        this.spec = spec;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<ProductSubsBean> getProduct_subs() {
        return product_subs;
    }

    public void setProduct_subs(List<ProductSubsBean> product_subs) {
        this.product_subs = product_subs;
    }

    /**
     * One banner picture.
     */
    public static class Images implements Serializable {

        /**
         * The only field; an Images entry with a null url still counts in the size of the images
         * list.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A titled text: the brand block, a question and its answer, or a specification row.
     */
    public static class BrandAndProblem implements Serializable {

        /**
         * One class serves both the single brand and each question in problem, so a field added
         * here appears in both uses and in both serialized forms.
         */
        private String title;

        private String content;

        /**
         * Logo of a brand.
         */
        private String image_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * The author who recommends the product.
     */
    public static class TeacherBean implements Serializable {

        private String name;

        private String avatar;

        private String intro;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * One spec to buy.
     */
    public static class SpecEntity implements Serializable {

        /**
         * The key of a spec; nothing here keeps ids unique within the spec list.
         */
        private String spec_id;

        private String name;

        /**
         * Price of this spec as text; the product-level priceMin and priceMax are separate fields
         * and are not recomputed from these.
         */
        private String price;

        /**
         * Stock left, a whole number as text.
         */
        private String total;

        /**
         * "0" off the shelf.
         */
        private String status;

        /**
         * Picture of the spec.
         */
        private String imageThumb;

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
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
         * Parse with Integer.parseInt before comparing with a quantity; it throws
         * NumberFormatException on null, empty or non-numeric text, so guard those cases. For
         * example, as strings "12" sorts before "3", while as numbers 3 < 12.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Separate from the product's own status: nothing here ties a spec's flag to the
         * product's, so the two can differ.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImageThumb() {
            return imageThumb;
        }

        public void setImageThumb(String imageThumb) {
            this.imageThumb = imageThumb;
        }
    }

    /**
     * One attribute type and its values.
     */
    public static class AttrsBean implements Serializable {

        /**
         * Type id, a whole number as text.
         */
        private String type;

        /**
         * Name shown, e.g. 颜色.
         */
        private String type_label;

        /**
         * Null until set; the values keep the order of the list given to setValues, with no
         * sorting here.
         */
        private List<ValuesBean> values;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_label() {
            return type_label;
        }

        public void setType_label(String type_label) {
            this.type_label = type_label;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * One value of the attribute.
         */
        public static class ValuesBean implements Serializable {

            /**
             * Compare with equals: this and ProductAttrsBean.attr_id are both String, and == tests
             * identity.
             */
            private String attr_id;

            private String value;

            /**
             * Not in the reply: chosen on screen.
             */
            private boolean check;

            /**
             * Not in the reply: some variant with this value is in stock.
             */
            private boolean haveData;

            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Starts false on a newly constructed instance and changes only through setCheck;
             * because the field is not transient, a serialized product carries this state with it.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Changes the shared ValuesBean in place, so every holder of this product sees the new
             * value through getAttrs and getValues; nothing here stops two values of one type from
             * both being checked.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Also false until set, so before a caller computes it, every value reads as false.
             */
            public boolean isHaveData() {
                return haveData;
            }

            public void setHaveData(boolean haveData) {
                this.haveData = haveData;
            }
        }
    }

    /**
     * One variant: its attribute values, price, stock and picture.
     */
    public static class ProductSubsBean implements Serializable {

        /**
         * Identifies the variant; it is a separate key from SpecEntity.spec_id, and nothing here
         * links a variant to a spec.
         */
        private String sub_id;

        private String name;

        private String price;

        /**
         * A whole number as text.
         */
        private String stock;

        /**
         * The variant's own picture list; it may be null or empty, and get(0) then throws, so
         * check it before reading.
         */
        private List<String> cover;

        /**
         * With two colours and two sizes there are 2 × 2 = 4 combinations of values; nothing here
         * checks that product_subs holds one variant for each, or that a variant's entries name
         * each type once.
         */
        private List<ProductAttrsBean> product_attrs;

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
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
         * Stock as text; parse before testing for zero, since "0" and "00" are different strings
         * but both parse to 0.
         */
        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public List<ProductAttrsBean> getProduct_attrs() {
            return product_attrs;
        }

        public void setProduct_attrs(List<ProductAttrsBean> product_attrs) {
            this.product_attrs = product_attrs;
        }

        /**
         * One attribute value of the variant.
         */
        public static class ProductAttrsBean implements Serializable {

            /**
             * Holds the same kinds of keys as AttrsBean.type and ValuesBean.attr_id; any matching
             * between them is plain String equality done by the caller.
             */
            private String type;

            private String attr_id;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }
        }
    }
}
