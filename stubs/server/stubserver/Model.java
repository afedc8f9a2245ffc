/*
 * Part of the stand-in for the platform's API server (stubserver.ApiServer), for tests and manual
 * runs on this machine: the records its in-memory state is made of. Fields are public so that test
 * code can read them and, for tests only, change them (synchronize on the ApiServer while doing so).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Model {
    private Model() {
    }

    public static class User {
        public int id;
        public String phone, password, payPassword = "";
        public String realName = "", idNumber = "", bankName = "", bankCard = "", bankSub = "";
        public BigDecimal balance = BigDecimal.ZERO;
        public int inviterId; // 0 = registered without an invite code
        public String regTime;
        public final List<Address> addresses = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Transfer> recharges = new ArrayList<>();
        public final List<Transfer> withdrawals = new ArrayList<>();
    }

    public static class Address {
        public int id;
        public String name, phone, province, city, area, add;
        public boolean isDefault;
    }

    public static class Shop {
        public String id, title, city, add, content;
        public BigDecimal price;
        public int pics;
        /** The detail facts (sale_price, chanquan, wuye, ...) as in the data file. */
        public final Map<String, String> facts = new LinkedHashMap<>();
        public List<Floor> floors = new ArrayList<>();
    }

    /** A floor as in the data file (count units of one price, the first `sold` of them sold at the start). */
    public static class Floor {
        public int id, model, count, sold; // model: 0 parking, 1 residential
        public String title, code;
        public BigDecimal price;
        public Shop shop;
        public final List<Unit> units = new ArrayList<>();
    }

    public static class Unit {
        public int id;
        public String num; // e.g. B1-001
        public BigDecimal price;
        public boolean sold;
        public Floor floor;
    }

    public static class Rate {
        public int id;
        public String group, month, rate; // group: 按月 / 一次性
    }

    public static class Article {
        public int id, typeId;
        public String title, addtime, text;
    }

    public static class Order {
        public int id, addressId, rateId;
        public String title, carNum, model, addtime, signNo;
        public String state = "0"; // 0 待签约, 1 持有中, 2 已失效
        public BigDecimal price;
    }

    /** A recharge request or a withdrawal. */
    public static class Transfer {
        public BigDecimal money;
        public String addtime, state;
        public String cardId, bankName, bankCard, bankCardName, bankSub;
    }
}
