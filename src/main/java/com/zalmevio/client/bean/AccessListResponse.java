/*
 * Response holding a shop's four scores, its comment counts and a list of comments. Like the other
 * responses here, it inherits code and massage from Base.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class AccessListResponse extends Base {
    /**
     * data
     */
    public AccessList data;

    /**
     * 数据实体
     */
    public class AccessList {
        /**
         * The scores arrive as strings, so parse them before comparing or adding them.
         */
        public String qualityScore;
        public String attitudeScore;
        public String shopScore;
        public String prescriptionScore;
        public CommentCount commentCount;
        public List<CommentItem> commentList;

        public class CommentCount {
            public String totalCount;
            public String praiseCount;
            public String badCount;
            public String showImgCount;
        }

        public class CommentItem {
            public String name;
            public String score;
            public String comment;
            public List<Img> imgList;
            public String icon;
            public String time;
        }
    }
}
