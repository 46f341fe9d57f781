/*
 * Holds a banner list typed as HomeEntity's BannerBean, string counts for interview, offer and
 * recommend, and a list of rows that each hold a time, an avatar url and a name.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/myrecmd. */
public class MyRecEntity {
    /**
     * Reuses HomeEntity's banner type, so a change to BannerBean alters this list too.
     */
    private List<HomeEntity.InfoBean.BannerBean> banner;
    private String interview;
    private List<ListBean> list;
    private String offer;
    private String recommend;

    public List<HomeEntity.InfoBean.BannerBean> getBanner() {
        return banner;
    }

    public String getInterview() {
        return interview;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getOffer() {
        return offer;
    }

    public String getRecommend() {
        return recommend;
    }

    public static class ListBean {
        private String addtime_str;
        private String avatarurl;
        private String name;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getName() {
            return name;
        }
    }
}
