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

    /**
     * A shop of the home page's parking list: the fields of a shop list item.
     */
    public static class ShopListBean extends ParkListBean.ListsBean {
    }

    /**
     * A shop of the home page's room list: the fields of a shop list item.
     */
    public static class RoomListBean extends ParkListBean.ListsBean {
    }
}
