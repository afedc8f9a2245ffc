/*
 * Holds rate groups, each a title with its own list of month and rate options, so the data nests
 * two levels deep: rate, then rate_list inside each group.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class MyRateBean {
    private List<RateBean> rate;

    public List<RateBean> getRate() {
        return rate;
    }

    public static class RateBean {
        private String title;
        private List<RateListBean> rate_list;

        public String getTitle() {
            return title;
        }

        public List<RateListBean> getRate_list() {
            return rate_list;
        }

        public static class RateListBean {
            private String id;
            private String month;
            private String rate;
            /**
             * select is the only mutable field, so code can mark one option as chosen; it starts
             * false unless set.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getMonth() {
                return month;
            }

            public String getRate() {
                return rate;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
