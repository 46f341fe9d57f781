/*
 * Models a reply that wraps a return code, message and server time around one info object
 * describing an elephant character and its outfits. The info object carries the current elephant
 * with the item addresses it wears, a list of equipment packs, a list of rewards, default item
 * addresses and a set of status flags. Every scalar value except the return code is held as text,
 * so any flag test or growth-value comparison needs the caller to compare or parse strings. Each
 * accessor only stores or returns a field; nothing is checked, copied or derived.
 */
package com.ralsazo.bean;

import java.util.List;

public class ManorBean {
//    msgcode	number	返回码
//    msgstr	string	返回码文字说明
//    info	object	info
    private int msgcode;
    private String msgstr;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsgstr() {
        return msgstr;
    }

    public void setMsgstr(String msgstr) {
        this.msgstr = msgstr;
    }

    /**
     * Returns null when no info was set, so callers reading elephant or list data must check it
     * first.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The whole payload sits in this one nested object; the top level carries only code, message
     * and time.
     */
    private InfoBean info;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    /**
     * Server time kept as text; no date parsing happens in this class.
     */
    private String dateline;

    /**
     * Groups the elephant, its equipment packs and rewards with account-level flags and default
     * item addresses. The nested objects and lists are null until set, and because the scalar
     * flags are strings, an unset flag is null rather than false or zero.
     */
    public static class InfoBean {
//        rewardlist	array	体验奖励
//        elephant	object	大象信息
//        uid	string	uid
//        name	string	大象名字
//        growvalue	string	成长值
//        image	string	大象图片
//        config	string	大象的配置，大象皮肤+衣服
//        status	string	当前状态
//        addtime	string	添加时间
//        packurl	string	大象背景皮肤显示
//        haturl	string	帽子地址
//        bodyurl	string	衣服地址
//        glassesurl	string	眼镜地址
//        elepack	array	大象装备
//        elepackid	string	装备id
//        packname	string	背景名称
//        hat  	string	帽子
//        glasses  	string	眼镜
//        isavailable  	string	是否可用
//        packurl	string	背景地址
//        bodyurl	string	衣服地址
//        glassesurl	string	眼镜地址
//        haturl	string	帽子地址
//        isborn	string	是否存在大象
//        isimproveresume	string	是否完善简历
//        ismingrowvalue	string	至少需要成长为重新领养
//        iscanborn  	string	收否可重新领养
//        min_growvalue	string	至少需要成长为重新领养
//        issubwx	string	是否订阅微信
//        subwxurl	string	订阅微信二维码地址
//        avatarurl	string	头像地址
//        default_packurl	string	默认背景
//        default_bodyurl	string	默认衣服
//        default_haturl	string	默认帽子
//        default_glassesurl	string	默认眼镜

        public String getDefault_packurl() {
            return default_packurl;
        }

        public void setDefault_packurl(String default_packurl) {
            this.default_packurl = default_packurl;
        }

        public String getDefault_bodyurl() {
            return default_bodyurl;
        }

        public void setDefault_bodyurl(String default_bodyurl) {
            this.default_bodyurl = default_bodyurl;
        }

        public String getDefault_haturl() {
            return default_haturl;
        }

        public void setDefault_haturl(String default_haturl) {
            this.default_haturl = default_haturl;
        }

        public String getDefault_glassesurl() {
            return default_glassesurl;
        }

        public void setDefault_glassesurl(String default_glassesurl) {
            this.default_glassesurl = default_glassesurl;
        }

        /**
         * Default addresses for the four image slots (background, body, hat, glasses), held apart
         * from the addresses on the elephant and on each pack, so a caller choosing what to show
         * decides which of the three sources wins.
         */
        private String default_packurl;
        private String default_bodyurl;
        private String default_haturl;
        private String default_glassesurl;

        public String getSubwxurl() {
            return subwxurl;
        }

        public void setSubwxurl(String subwxurl) {
            this.subwxurl = subwxurl;
        }

        /**
         * Stored independently of issubwx; setting one never changes the other.
         */
        private String subwxurl;

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        /**
         * Held at the info level rather than on the elephant object.
         */
        private String avatarurl;

        /**
         * Reward entries, each with a type and an amount as text; null until set.
         */
        private List<RewardlistBean> rewardlist;
        /**
         * Null until set; isborn is a separate string flag, and nothing here keeps it consistent
         * with whether this object is present.
         */
        private ElephantBean elephant;
        private String isborn;
        private String ismingrowvalue;
        private String isimproveresume;
        private String issubwx;

        private String iscanborn;
        /**
         * Text, so comparing it with a growvalue needs both parsed as numbers first; a plain
         * string comparison would order "9" after "10".
         */
        private String min_growvalue;
        /**
         * Equipment packs in the order they were set; nothing here sorts them or removes
         * duplicates by elepackid.
         */
        private List<ElepackBean> elepack;
        public ElephantBean getElephant() {
            return elephant;
        }

        public void setElephant(ElephantBean elephant) {
            this.elephant = elephant;
        }

        public String getIsborn() {
            return isborn;
        }

        public void setIsborn(String isborn) {
            this.isborn = isborn;
        }

        public String getIsmingrowvalue() {
            return ismingrowvalue;
        }

        public void setIsmingrowvalue(String ismingrowvalue) {
            this.ismingrowvalue = ismingrowvalue;
        }

        public String getIsimproveresume() {
            return isimproveresume;
        }

        public void setIsimproveresume(String isimproveresume) {
            this.isimproveresume = isimproveresume;
        }

        public String getIssubwx() {
            return issubwx;
        }

        public void setIssubwx(String issubwx) {
            this.issubwx = issubwx;
        }

        public String getIscanborn() {
            return iscanborn;
        }

        public void setIscanborn(String iscanborn) {
            this.iscanborn = iscanborn;
        }

        public String getMin_growvalue() {
            return min_growvalue;
        }

        public void setMin_growvalue(String min_growvalue) {
            this.min_growvalue = min_growvalue;
        }

        /**
         * Returns the stored list itself, not a copy; edits through it change this bean.
         */
        public List<RewardlistBean> getRewardlist() {
            return rewardlist;
        }

        public void setRewardlist(List<RewardlistBean> rewardlist) {
            this.rewardlist = rewardlist;
        }

        /**
         * Also returns the live list, so changing a pack's hasChoose through it changes the bean's
         * data.
         */
        public List<ElepackBean> getElepack() {
            return elepack;
        }

        public void setElepack(List<ElepackBean> elepack) {
            this.elepack = elepack;
        }



        /**
         * One equipment pack: its name, the growth value tied to it, item names and image
         * addresses, and availability and choice flags, all as text.
         */
        public static class ElepackBean {
            private String elepackid;
            private String packname;
            /**
             * Text like the other numeric-looking values here; parse it before comparing it with
             * the elephant's growvalue or min_growvalue.
             */
            private String growvalue;
            private String hat;
            private String glasses;
            /**
             * Availability flag as a string that reads null when unset, so call equals on the
             * expected literal rather than on this value.
             */
            private String isavailable;
            private String packurl;
            private String bodyurl;
            private String haturl;
            private String glassesurl;
            /**
             * Choice flag spelled in camel case, unlike the other fields; like them it is a string
             * and starts null.
             */
            private String hasChoose;



            public String getHasChoose() {
                return hasChoose;
            }

            public void setHasChoose(String hasChoose) {
                this.hasChoose = hasChoose;
            }
            public String getElepackid() {
                return elepackid;
            }

            public void setElepackid(String elepackid) {
                this.elepackid = elepackid;
            }

            public String getPackname() {
                return packname;
            }

            public void setPackname(String packname) {
                this.packname = packname;
            }

            public String getGrowvalue() {
                return growvalue;
            }

            public void setGrowvalue(String growvalue) {
                this.growvalue = growvalue;
            }

            public String getHat() {
                return hat;
            }

            public void setHat(String hat) {
                this.hat = hat;
            }

            public String getGlasses() {
                return glasses;
            }

            public void setGlasses(String glasses) {
                this.glasses = glasses;
            }

            public String getIsavailable() {
                return isavailable;
            }

            public void setIsavailable(String isavailable) {
                this.isavailable = isavailable;
            }

            public String getPackurl() {
                return packurl;
            }

            public void setPackurl(String packurl) {
                this.packurl = packurl;
            }

            public String getBodyurl() {
                return bodyurl;
            }

            public void setBodyurl(String bodyurl) {
                this.bodyurl = bodyurl;
            }

            public String getHaturl() {
                return haturl;
            }

            public void setHaturl(String haturl) {
                this.haturl = haturl;
            }

            public String getGlassesurl() {
                return glassesurl;
            }

            public void setGlassesurl(String glassesurl) {
                this.glassesurl = glassesurl;
            }
        }

        /**
         * One reward: a type code and an amount, both kept as text with no parsing.
         */
        public static class RewardlistBean {
            private String etype;
            /**
             * Amount as text; summing rewards needs each value parsed first.
             */
            private String money;

            public String getEtype() {
                return etype;
            }

            public void setEtype(String etype) {
                this.etype = etype;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * Current elephant: identity and timing fields, a growth value, image and config text, a
         * status, and the pack id with four image addresses for what it wears.
         */
        public static class ElephantBean {
//    elepackid	String	皮肤id
//    packurl	string	背景地址
//    bodyurl	string	衣服地址
//    glassesurl	string	眼镜地址
//    haturl	string	帽子地址
            private String addtime;
            private String uid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGrowvalue() {
                return growvalue;
            }

            public void setGrowvalue(String growvalue) {
                this.growvalue = growvalue;
            }

            /**
             * Growth value as text; see min_growvalue on InfoBean for why numeric parsing is
             * needed before any comparison.
             */
            private String name;
            private String growvalue;
            private String image;
            /**
             * Kept as a single string; nothing here splits it into parts.
             */
            private String config;
            private String status;
            /**
             * Shares its name with ElepackBean.elepackid, but nothing in this class links the two;
             * a caller matching the worn pack must search the elepack list itself.
             */
            private String elepackid;
            /**
             * Four item addresses that can differ from both the matching pack's addresses and the
             * defaults on InfoBean.
             */
            private String packurl;
            private String bodyurl;
            private String haturl;
            private String glassesurl;
            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }



            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getElepackid() {
                return elepackid;
            }

            public void setElepackid(String elepackid) {
                this.elepackid = elepackid;
            }

            public String getPackurl() {
                return packurl;
            }

            public void setPackurl(String packurl) {
                this.packurl = packurl;
            }

            public String getBodyurl() {
                return bodyurl;
            }

            public void setBodyurl(String bodyurl) {
                this.bodyurl = bodyurl;
            }

            public String getHaturl() {
                return haturl;
            }

            public void setHaturl(String haturl) {
                this.haturl = haturl;
            }

            public String getGlassesurl() {
                return glassesurl;
            }

            public void setGlassesurl(String glassesurl) {
                this.glassesurl = glassesurl;
            }
        }


    }


}
