/*
 * Holds one room offering for an order as plain data: room and hotel names, bed and child options,
 * per-day prices and bundled packages, with a nested type for each of the three lists. Gson fills
 * it, as the annotation on packageX shows, so each field name doubles as its JSON key, and
 * renaming a field leaves it at its default without any error. Every class here, nested ones
 * included, implements Serializable so the whole object with its lists can be serialized together.
 * Apart from getMaxNumbers, every accessor just stores or returns its field.
 */
package com.cyrania.app.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderRoomEntity implements Serializable {

    private String level;
    private int number;
    private String bedNote;
    private int maxNum;
    private int minDay;
    private int isAddBed;
    private String bedPrice;
    private String bedDescription;
    /**
     * Like isAddBed, an int flag; if its key is absent from the JSON, Gson leaves the field at 0.
     */
    private int isAddChild;
    private String hotelName;
    private String roomName;
    /**
     * A single String rather than a list, so any splitting into separate images is up to the
     * caller.
     */
    private String imageList;
    private String type;
    private int room_number;
    private List<ChildSetEntity> childSet;
    private List<PriceDataEntity> priceData;
    /**
     * "package" is a Java keyword, so the field is named packageX and the annotation maps the JSON
     * key "package" onto it.
     */
    @SerializedName("package")
    private List<PackageEntity> packageX;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBedNote() {
        return bedNote;
    }

    public void setBedNote(String bedNote) {
        this.bedNote = bedNote;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinDay() {
        return minDay;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public int getIsAddBed() {
        return isAddBed;
    }

    public void setIsAddBed(int isAddBed) {
        this.isAddBed = isAddBed;
    }

    public String getBedPrice() {
        return bedPrice;
    }

    public void setBedPrice(String bedPrice) {
        this.bedPrice = bedPrice;
    }

    public String getBedDescription() {
        return bedDescription;
    }

    public void setBedDescription(String bedDescription) {
        this.bedDescription = bedDescription;
    }

    public int getIsAddChild() {
        return isAddChild;
    }

    public void setIsAddChild(int isAddChild) {
        this.isAddChild = isAddChild;
    }

    public List<ChildSetEntity> getChildSet() {
        return childSet;
    }

    public void setChildSet(List<ChildSetEntity> childSet) {
        this.childSet = childSet;
    }

    public List<PriceDataEntity> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceDataEntity> priceData) {
        this.priceData = priceData;
    }

    public List<PackageEntity> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<PackageEntity> packageX) {
        this.packageX = packageX;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRoom_number() {
        return room_number;
    }

    public void setRoom_number(int room_number) {
        this.room_number = room_number;
    }

    /**
     * One child option; numbers is held as text and is only parsed inside getMaxNumbers.
     */
    public static class ChildSetEntity implements Serializable {

        private String names;
        private String values;
        private String numbers;
        private int maxNumbers;

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        /**
         * Returns the larger of the stored maxNumbers and numbers parsed as an int, or 0 when
         * numbers is null or empty, whatever maxNumbers holds. Example: numbers "3" with
         * maxNumbers 2 gives 3; numbers "1" with maxNumbers 2 gives 2; numbers "" with maxNumbers
         * 5 gives 0. A non-numeric numbers string makes Integer.parseInt throw
         * NumberFormatException.
         */
        public int getMaxNumbers() {
            if (TextUtils.isEmpty(numbers)) return 0;
            if (maxNumbers < Integer.parseInt(numbers)) {
                return Integer.parseInt(numbers);
            }
            return maxNumbers;
        }

        public void setMaxNumbers(int maxNumbers) {
            // The stored value is not always what the getter returns: getMaxNumbers may return a
            // larger parsed numbers value instead.
            this.maxNumbers = maxNumbers;
        }
    }

    /**
     * One entry in priceData, with price and day both kept as strings, so any arithmetic or date
     * handling needs parsing by the caller.
     */
    public static class PriceDataEntity implements Serializable {

        private String price;
        private String dateday;
        private List<String> priceMaxNum;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDateday() {
            return dateday;
        }

        public void setDateday(String dateday) {
            this.dateday = dateday;
        }

        public List<String> getPriceMaxNum() {
            return priceMaxNum;
        }

        public void setPriceMaxNum(List<String> priceMaxNum) {
            this.priceMaxNum = priceMaxNum;
        }
    }

    /**
     * A bundle with night and people counts as ints and price and content as text; nothing here
     * ties the price to the nights or the people.
     */
    public static class PackageEntity implements Serializable {

        private int night;
        private int people;
        private String price;
        private String content;

        public int getNight() {
            return night;
        }

        public void setNight(int night) {
            this.night = night;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
