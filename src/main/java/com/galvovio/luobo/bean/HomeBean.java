package com.galvovio.luobo.bean;

import java.util.List;

public class HomeBean {
    private List<BannerBean> banner;
    private BannerBean banner_mid;
    private List<NewsBean> news;
    private List<ShopListBean> shop_list;
    private List<RoomListBean> room_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public BannerBean getBanner_mid() {
        return banner_mid;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public static class BannerBean {
        private String pic;
        private String url;
        private String title;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class NewsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ShopListBean {
        private String id;
        private String title;
        private String pic;
        private String add;
        private String car_num;
        private String jiage;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getAdd() {
            return add;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getJiage() {
            return jiage;
        }
    }

    public static class RoomListBean {
        private String id;
        private String title;
        private String pic;
        private String add;
        private String room_usable_num;
        private String room_price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getAdd() {
            return add;
        }

        public String getRoom_usable_num() {
            return room_usable_num;
        }

        public String getRoom_price() {
            return room_price;
        }
    }
}
