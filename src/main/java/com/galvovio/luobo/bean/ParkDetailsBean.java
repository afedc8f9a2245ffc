/*
 * Holds the details of one shop under shop_info: a title, counts, prices, a block of descriptive
 * string fields, an address, a content_url and two picture lists. Every value is a string or a
 * list of strings kept as received, so any number in car_num, price or room_num has to be parsed
 * by the caller.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class ParkDetailsBean {
    /**
     * Null if the response lacks shop_info, and then none of the getters below can be reached.
     */
    private ShopInfoBean shop_info;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public static class ShopInfoBean {
        private String title;
        private String car_num;
        private String room_usable_num;
        /**
         * price and sale_price are separate strings; nothing here relates the two or checks that
         * either one is numeric.
         */
        private String price;
        private String sale_price;
        /**
         * The fields from chanquan through kaifangshang are plain strings with getters only, used
         * as they stand.
         */
        private String chanquan;
        private String wuye;
        private String jiaofang;
        private String zhuangxiu;
        private String cheweibili;
        private String ruzhu;
        private String xiaoshou;
        private String leixing;
        private String kaifangshang;
        private String add;
        private String chewei;
        private String zaishou;
        private String jiage;
        private String room_num;
        private String room_seller;
        private String room_price;
        private String content_url;
        /**
         * pic_list and pic_lists are two separate lists; either one may be null when absent.
         */
        private List<String> pic_list;
        private List<String> pic_lists;

        public String getTitle() {
            return title;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getRoom_usable_num() {
            return room_usable_num;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getChanquan() {
            return chanquan;
        }

        public String getWuye() {
            return wuye;
        }

        public String getJiaofang() {
            return jiaofang;
        }

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public String getCheweibili() {
            return cheweibili;
        }

        public String getRuzhu() {
            return ruzhu;
        }

        public String getXiaoshou() {
            return xiaoshou;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getKaifangshang() {
            return kaifangshang;
        }

        public String getAdd() {
            return add;
        }

        public String getChewei() {
            return chewei;
        }

        public String getZaishou() {
            return zaishou;
        }

        public String getJiage() {
            return jiage;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getRoom_seller() {
            return room_seller;
        }

        public String getRoom_price() {
            return room_price;
        }

        public String getContent_url() {
            return content_url;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public List<String> getPic_lists() {
            return pic_lists;
        }
    }
}
