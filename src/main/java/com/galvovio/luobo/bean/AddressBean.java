/*
 * Holds a parsed address list in which each entry carries an id, a contact name and phone,
 * province, city, area and the add field.
 */
package com.galvovio.luobo.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean {
    /**
     * There is no setter, so the list is only set by reflection or deserialization; it stays null
     * when not set.
     */
    private List<AddressListBean> address;

    public List<AddressListBean> getAddress() {
        return address;
    }

    /**
     * Serializable, so one entry can be passed on as a Serializable value; the outer AddressBean
     * is not Serializable.
     */
    public static class AddressListBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String add;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAdd() {
            return add;
        }
    }
}
