/*
 * Holds a page of shop list items, each with id, title, pic, add, car_num, jiage, room_usable_num
 * and room_price, all as strings.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class ParkListBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * HomeBean.ShopListBean and HomeBean.RoomListBean extend this class, so a field added here
     * also appears in both home page lists; those lists then carry the same eight strings.
     */
    public static class ListsBean {
        private String id;
        private String title;
        private String pic;
        private String add;
        private String car_num;
        private String jiage;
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

        public String getCar_num() {
            return car_num;
        }

        public String getJiage() {
            return jiage;
        }

        public String getRoom_usable_num() {
            return room_usable_num;
        }

        public String getRoom_price() {
            return room_price;
        }
    }
}
