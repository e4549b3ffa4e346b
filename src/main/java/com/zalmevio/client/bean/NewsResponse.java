/*
 * A list of news entries, each with an image, title, URL and URL type.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class NewsResponse extends Base {

    public List<News> data;

    public class News {
        /**
         * img : H
         * title : 标题xx1
         * urlType : 1
         */

        public String img;
        public String title;
        public String url;
        /**
         * urlType is an int code; the sample shows 1.
         */
        public int urlType;
    }
}
