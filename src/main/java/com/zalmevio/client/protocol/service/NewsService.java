package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.bean.NewsTypeResponse;

import g.c.e_2;
import g.c.f_2;
import g.c.o;

import h.c_2;

/**
 * News categories and paged articles.
 */
public interface NewsService {
    @e_2
    @o(a = "news/getNews")
    c_2<NewsResponse> getNews(@g.c.c_2(a = "categoryId") String categoryId, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    /**
     * This takes no arguments.
     */
    @f_2(a = "news/getTypeList")
    c_2<NewsTypeResponse> getNewsTypeList();
}
