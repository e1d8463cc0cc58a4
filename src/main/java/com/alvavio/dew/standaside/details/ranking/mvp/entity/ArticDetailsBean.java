package com.alvavio.dew.standaside.details.ranking.mvp.entity;

/**
 * article/detail: the topic's background article, whose articleData is HTML.
 */
public class ArticDetailsBean {
    private ArticleDetailBean articleDetail;

    public ArticleDetailBean getArticleDetail() {
        return articleDetail;
    }

    public static class ArticleDetailBean {
        private String articleData;

        public String getArticleData() {
            return articleData;
        }
    }
}
